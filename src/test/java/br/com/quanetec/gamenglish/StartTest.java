/*
 * Takes the package's launch intent, checks it targets Start_Page, taps the start button, and
 * checks that the page finishes and opens MainLevels, which shows a zero score on a first run with
 * no record.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The game as a new user starts it: the launcher's page, its button, then the level screen. */
public class StartTest extends GameTest {

    @Test
    public void launcherOpensStartPageThenLevels() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.com.quanetec.gamenglish");
        assertEquals(Start_Page.class.getName(), launch.getComponent().getClassName());

        Start_Page start = open(Start_Page.class, launch);
        start.findViewById(R.id.btnStart).performClick();
        // The tap called finish(), so the page reports that it is finishing.
        assertTrue(start.isFinishing());

        MainLevels levels = open(MainLevels.class, next(start, MainLevels.class));
        assertEquals("Score: 0", text(levels, R.id.scoretotal));
    }
}
