/*
 * Plays each level's quiz twice from the intent that MainLevels builds. The first run answers
 * every question right and must end in MainDone; the second answers two right, then taps a wrong
 * one and must end in MainFinish. Both runs check the four extras sent. The answer to a question
 * is found by position: the index of the drawable shown in the pictures array picks the name in
 * answers, so the two arrays must run in parallel.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Each quiz as the level screen opens it: every answer right ends in MainDone, a wrong tap in
 * MainFinish. The answer is read off the picture shown, as a player would.
 */
public class QuizTest extends GameTest {

    static final int[] BUTTONS = {R.id.b_answer1, R.id.b_answer2, R.id.b_answer3, R.id.b_answer4};

    /** Taps the button that names the picture shown, or, when right is false, another one. */
    static void answer(Activity quiz, String[] answers, Integer[] pictures, boolean right) {
        ImageView picture = (ImageView) quiz.findViewById(R.id.iv_animaux);
        // A drawable missing from pictures gives -1, and the array read below then throws.
        int index = Arrays.asList(pictures).indexOf(shadowOf(picture.getDrawable()).getCreatedFromResId());
        String name = answers[index];
        Set<String> labels = new HashSet<>();
        Button tap = null;
        for (int id : BUTTONS) {
            Button button = (Button) quiz.findViewById(id);
            labels.add(button.getText().toString());
            // Compares the match with right: when right is true, the button showing the name is
            // picked; when it is false, the last non-matching button in BUTTONS order is picked,
            // for example b_answer3 when the name sits on b_answer4.
            if (button.getText().toString().equals(name) == right) {
                tap = button;
            }
        }
        // A duplicated label would shrink the set below four.
        assertEquals("four different names", 4, labels.size());
        assertTrue(name + " is offered", labels.contains(name));
        tap.performClick();
    }

    /**
     * Reading with -1 as the default makes a missing extra fail the check.
     */
    static void assertResult(Intent result, int score, int total, int correct, int level) {
        assertEquals(score, result.getIntExtra("SCORE", -1));
        assertEquals(total, result.getIntExtra("TOTAL", -1));
        assertEquals(correct, result.getIntExtra("CORRECT", -1));
        assertEquals(level, result.getIntExtra("LEVEL", -1));
    }

    static void play(int levelButton, Class<? extends Activity> quiz, String[] answers, Integer[] pictures,
                     int points, int level) throws Exception {
        // A finished level 4 unlocks every level button.
        save("scoretotal/0/level/4");
        MainLevels levels = levels();
        levels.findViewById(levelButton).performClick();
        Intent start = next(levels, quiz);
        // There is one question per answer, so the run has as many questions as the array has
        // names.
        int total = answers.length;

        Activity run = open(quiz, start);
        for (int i = 0; i < total; i++) {
            answer(run, answers, pictures, true);
        }
        // The first total-1 right answers count points each and the last counts 10; for example,
        // points 2 and 10 questions give 2*9+10 = 28.
        assertResult(next(run, MainDone.class), points * (total - 1) + 10, total, total, level);

        // Reopening with the same intent starts a new run from a zero score.
        run = open(quiz, start);
        answer(run, answers, pictures, true);
        answer(run, answers, pictures, true);
        assertEquals("2/" + total, text(run, R.id.txtTotalQuestion));
        assertEquals(String.valueOf(2 * points), text(run, R.id.score));
        answer(run, answers, pictures, false);
        // A wrong tap ends the run with the score and correct count it had, here two right
        // answers.
        assertResult(next(run, MainFinish.class), 2 * points, total, 2, level);
    }

    @Test
    public void animals() throws Exception {
        Db_animals db = new Db_animals();
        // Points per right answer are 1 for animals and fruits and 2 for ocean and flags; the last
        // argument is the LEVEL the run must report.
        play(R.id.level1, MainActivity.class, db.answers, db.animals, 1, 1);
    }

    @Test
    public void ocean() throws Exception {
        Db_ocean db = new Db_ocean();
        play(R.id.level2, Main2Activity.class, db.answers, db.sea, 2, 2);
    }

    @Test
    public void oceanReleasesItsMusicWhenTheRunEnds() {
        Db_ocean db = new Db_ocean();
        ActivityController<Main2Activity> run = start(Main2Activity.class, new Intent());
        // A wrong first tap ends the run, so teardown can then check that fundo was released.
        answer(run.get(), db.answers, db.sea, false);
        assertReleasedAtDestroy(run, run.get().fundo);
    }

    @Test
    public void fruits() throws Exception {
        Db_fruits db = new Db_fruits();
        play(R.id.level3, Main3Activity.class, db.answers, db.fruits, 1, 3);
    }

    @Test
    public void flags() throws Exception {
        Db_flags db = new Db_flags();
        play(R.id.level4, Main4Activity.class, db.answers, db.flags, 2, 4);
    }
}
