package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game as a new user starts it: the launcher's page, its button, then the level screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void playRawSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void launcherOpensStartPageThenLevels() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.com.quanetec.gamenglish");
        assertEquals(Start_Page.class.getName(), launch.getComponent().getClassName());

        Activity start = Robolectric.buildActivity(Start_Page.class, launch).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainLevels.class.getName(), next.getComponent().getClassName());

        Activity levels = Robolectric.buildActivity(MainLevels.class, next).setup().get();
        assertEquals("Score: 0", ((TextView) levels.findViewById(R.id.scoretotal)).getText().toString());
    }
}
