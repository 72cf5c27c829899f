/*
 * Base for the game's Robolectric tests, which share state through the app's private score file
 * and the screens they build. Before each test it lets the shadow media player accept any sound
 * source, so the screens' music can be created. Tests seed or read the one-line score record,
 * build a screen through setup, follow the intent a screen started, and finally run a screen
 * through pause, stop and destroy to check that its MediaPlayer was released.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/** What the game's tests share: the host that plays the raw sounds, the score file and screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /**
     * The screens read and write this file, so a record saved here before a screen opens decides
     * what that screen loads.
     */
    static final String SCORE_FILE = "scoreHappyEnglish";

    @Before
    public void playRawSounds() {
        // ShadowMediaPlayer rejects a data source that has no MediaInfo; giving every source an
        // empty one lets the raw sounds load and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Writes the score record the way MainDone does. */
    static void save(String record) throws Exception {
        // MODE_PRIVATE overwrites the file, so each save replaces the whole record.
        OutputStreamWriter writer = new OutputStreamWriter(
                RuntimeEnvironment.getApplication().openFileOutput(SCORE_FILE, Context.MODE_PRIVATE));
        writer.write(record);
        writer.close();
    }

    static String saved() throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput(SCORE_FILE)));
        // Only the first line is read, since the record is one line such as
        // "scoretotal/0/level/0".
        String record = reader.readLine();
        reader.close();
        return record;
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, post-create, resume and visible, so
        // everything its onCreate does is finished on return.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** Takes the screen through to its end, as the system does once it has finished. */
    static void assertReleasedAtDestroy(ActivityController<?> screen, MediaPlayer player) {
        // The screen must already be resumed; END is the state the shadow reports once release()
        // has been called.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    static MainLevels levels() {
        return open(MainLevels.class, new Intent(RuntimeEnvironment.getApplication(), MainLevels.class));
    }

    /** The screen that this one opened, checked to be the expected one. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // The started intent is taken off the queue, so a second call returns the next one; if
        // nothing was started, the intent is null and this line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
