/*
 * Seeds the record "scoretotal/N/level/L" and checks what MainLevels makes of it. L is the highest
 * level finished: with 0, only level 1 opens; with 1, level 2 opens as well; with 4, all four
 * quizzes open and the last button congratulates. Locked buttons read "Bloqueado" and start
 * nothing. A missing file is written as a zero record, and non-numeric fields show an error toast.
 * The music switch is passed to the quiz as the "som" extra.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The level screen: the saved record decides the score shown and which levels open. */
public class LevelsTest extends GameTest {

    static void assertOpens(MainLevels levels, int button, Class<? extends Activity> quiz) {
        levels.findViewById(button).performClick();
        next(levels, quiz);
    }

    /**
     * The null check fails on any started intent still in the queue, so earlier starts must
     * already be taken with next.
     */
    static void assertLocked(MainLevels levels, int button, int look) {
        assertEquals("Bloqueado", text(levels, button));
        assertEquals(look, shadowOf(levels.findViewById(button).getBackground()).getCreatedFromResId());
        levels.findViewById(button).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
    }

    @Test
    public void savedRecordShowsScoreAndOpensTheLevelsReached() throws Exception {
        // Level 1 finished: levels 3 and 4 stay locked with button_color3, unlike the
        // button_color1 look of a first run.
        save("scoretotal/40/level/1");
        MainLevels levels = levels();
        assertEquals("Score: 40", text(levels, R.id.scoretotal));
        assertLocked(levels, R.id.level3, R.drawable.button_color3);
        assertLocked(levels, R.id.level4, R.drawable.button_color3);
        levels.findViewById(R.id.level2).performClick();
        // With the music left as it is, "som" carries "on".
        assertEquals("on", next(levels, Main2Activity.class).getStringExtra("som"));
    }

    @Test
    public void firstRunWritesZeroRecordAndOpensOnlyLevelOne() throws Exception {
        // No record was saved, so MainLevels finds no file and writes the zero record itself.
        MainLevels levels = levels();
        assertEquals("scoretotal/0/level/0", saved());
        assertEquals("Score: 0", text(levels, R.id.scoretotal));
        assertLocked(levels, R.id.level2, R.drawable.button_color1);
        assertLocked(levels, R.id.levelbloqueado, R.drawable.button_color1);
        assertOpens(levels, R.id.level1, MainActivity.class);
    }

    @Test
    public void recordWithBadNumbersShowsError() throws Exception {
        // Non-numeric fields give an error toast instead of a crash.
        save("scoretotal/x/level/y");
        levels();
        assertEquals("Erro ao abrir, feche e abra novamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastLevelFinishedOpensEveryQuizAndCongratulates() throws Exception {
        save("scoretotal/99/level/4");
        MainLevels levels = levels();
        assertOpens(levels, R.id.level1, MainActivity.class);
        assertOpens(levels, R.id.level2, Main2Activity.class);
        assertOpens(levels, R.id.level3, Main3Activity.class);
        assertOpens(levels, R.id.level4, Main4Activity.class);
        levels.findViewById(R.id.levelbloqueado).performClick();
        assertEquals("Parab\u00e9ns voc\u00ea terminou, aguarde por novas atualiza\u00e7\u00f5es!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicOffIsPassedOnAndBackGoesToStartPage() throws Exception {
        save("scoretotal/0/level/3");
        ActivityController<MainLevels> screen = start(MainLevels.class, new Intent());
        MainLevels levels = screen.get();
        // Tapping com_som turns the music off, so the next quiz receives "off".
        levels.findViewById(R.id.com_som).performClick();
        levels.findViewById(R.id.level4).performClick();
        assertEquals("off", next(levels, Main4Activity.class).getStringExtra("som"));

        // Back opens Start_Page; the teardown after it must release the background music.
        levels.onBackPressed();
        next(levels, Start_Page.class);
        assertReleasedAtDestroy(screen, levels.fundo);
    }
}
