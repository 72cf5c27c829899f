/*
 * Opens MainDone and MainFinish directly with the SCORE, TOTAL, CORRECT and LEVEL extras that a
 * quiz sends. MainDone adds SCORE to the saved total, keeps the higher of the saved and received
 * level, and rewrites the record that MainLevels then reads. MainFinish shows the score and the
 * reach, correct over total as a percent, and its buttons reopen that level's quiz or the level
 * screen.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The two result screens, opened with the extras that a quiz sends. */
public class ResultsTest extends GameTest {

    static Intent result(Class<? extends Activity> screen, int score, int total, int correct, int level) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("SCORE", score).putExtra("TOTAL", total)
                .putExtra("CORRECT", correct).putExtra("LEVEL", level);
    }

    @Test
    public void doneAddsScoreKeepsHighestLevelAndOpensNextLevel() throws Exception {
        save("scoretotal/40/level/3");
        // 40 + 22 gives 62; the level stays 3 because 1 is lower.
        MainDone done = open(MainDone.class, result(MainDone.class, 22, 13, 13, 1));
        assertEquals("scoretotal/62/level/3", saved());
        assertEquals("Pontuação: 22", text(done, R.id.txtTotalScore));

        // 62 + 28 gives 90, and level 4 replaces 3 because it is higher.
        done = open(MainDone.class, result(MainDone.class, 28, 10, 10, 4));
        assertEquals("scoretotal/90/level/4", saved());
        done.findViewById(R.id.btnTryAgain).performClick();
        MainLevels levels = open(MainLevels.class, next(done, MainLevels.class));
        assertEquals("Score: 90", text(levels, R.id.scoretotal));
        levels.findViewById(R.id.levelbloqueado).performClick();
        assertEquals("Parab\u00e9ns voc\u00ea terminou, aguarde por novas atualiza\u00e7\u00f5es!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneOnFirstRunStartsFromZero() throws Exception {
        // With no saved file, the total starts from 0, so the record becomes 0 + 19 with level 1.
        ActivityController<MainDone> done = start(MainDone.class, result(MainDone.class, 19, 10, 10, 1));
        assertEquals("scoretotal/19/level/1", saved());
        done.get().findViewById(R.id.btnTryAgain).performClick();
        // The intent started by the tap stays queued through teardown, so it can still be read
        // afterwards.
        assertReleasedAtDestroy(done, done.get().fundo);
        MainLevels levels = open(MainLevels.class, next(done.get(), MainLevels.class));
        levels.findViewById(R.id.level2).performClick();
        next(levels, Main2Activity.class);
    }

    @Test
    public void finishShowsScoreAndReachAndReopensTheLevel() {
        Class<?>[] quizzes = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class};
        for (int level = 1; level <= 4; level++) {
            MainFinish finish = open(MainFinish.class, result(MainFinish.class, 7, 13, 7, level));
            assertEquals("Pontuação: 7", text(finish, R.id.txtTotalScore));
            // 7 of 13 is 53.8 percent, shown as 53, so the figure is cut off, not rounded.
            assertEquals("Alcance: 53%", text(finish, R.id.txtTotalQuestion));
            finish.findViewById(R.id.btnTryAgain).performClick();
            // LEVEL 1 to 4 reopens the quiz at index level-1.
            next(finish, quizzes[level - 1].asSubclass(Activity.class));
        }
    }

    @Test
    public void finishMenuOpensLevels() {
        ActivityController<MainFinish> finish = start(MainFinish.class, result(MainFinish.class, 0, 10, 0, 2));
        // No right answers give 0%.
        assertEquals("Alcance: 0%", text(finish.get(), R.id.txtTotalQuestion));
        finish.get().findViewById(R.id.btnMenu).performClick();
        next(finish.get(), MainLevels.class);
        assertReleasedAtDestroy(finish, finish.get().fundo);
    }
}
