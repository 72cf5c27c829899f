/*
 * Runs one quiz round. A shuffled list of name/image pairs from Db_fruits is shown one image at a
 * time, with the matching name placed on one of four buttons at random and three other names from
 * the list on the rest. The field turn marks the current pair and is shared by the click handlers
 * and newQuestion: a correct click advances it, the first wrong click opens MainFinish, and a
 * correct answer on the last pair opens MainDone. Both exits pass score, total, correct count and
 * level 3 in a Bundle. A looping MediaPlayer is created in onCreate, started or paused in onResume
 * and by the two sound buttons, paused in onStop and released in onDestroy.
 */
package br.com.quanetec.gamenglish;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Main3Activity extends AppCompatActivity {

    AdView mAdview;
    Button b_answer1, b_answer2, b_answer3, b_answer4;
    /**
     * turn is the 1-based position in list of the pair on screen. thisQuestion counts the pairs
     * already answered correctly, for the progress label. totaleQuestion is the Db_fruits answer
     * count, which matches list.size() because list is built from the same array.
     */
    int turn = 1, thisQuestion = 0, correctAnswer = 0, totaleQuestion = new Db_fruits().answers.length;
    Random r;
    List<ItemAll> list;
    ImageView iv_animaux;
    TextView score, txtTotalQuestion;
    ImageButton com_som, sem_som;
    View view;
    /**
     * Running score: one point for each correct answer through incrementa, plus ten for the last
     * one in done.
     */
    private int mScore = 0;

    MediaPlayer fundo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdview = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
        r = new Random();
        iv_animaux = (ImageView) findViewById(R.id.iv_animaux);
        score = (TextView) findViewById(R.id.score);
        txtTotalQuestion = (TextView) findViewById(R.id.txtTotalQuestion);
        b_answer1 = (Button) findViewById(R.id.b_answer1);
        b_answer2 = (Button) findViewById(R.id.b_answer2);
        b_answer3 = (Button) findViewById(R.id.b_answer3);
        b_answer4 = (Button) findViewById(R.id.b_answer4);

        com_som = (ImageButton) findViewById(R.id.com_som);
        sem_som = (ImageButton) findViewById(R.id.sem_som);



        list = new ArrayList<>();

        // Pairs answers[i] with fruits[i], so both arrays are read by the same index and fruits
        // must be at least as long as answers. A new Db_fruits is built for each access.
        for (int i = 0; i < new Db_fruits().answers.length; i++) {
            list.add(new ItemAll(new Db_fruits().answers[i], new Db_fruits().fruits[i]));

        }
        // Shuffling gives a new question order each time the activity is created; turn then walks
        // the list from index 0.
        Collections.shuffle(list);



            // Shows the first pair with turn 1. The progress label reads 0/N here because
            // thisQuestion starts at zero.
            newQuestion(turn);

        // The player is created after the first question is drawn. onResume, which follows
        // onCreate, is the first place that starts it.
        fundo = MediaPlayer.create(this, R.raw.fundo);

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Playback starts on every resume, and the "som" check below may pause it again.
        fundo.start();
        fundo.setLooping(true);

        //Negating button Icon
        sem_som.setVisibility(View.INVISIBLE);
        com_som.setVisibility(View.VISIBLE);

        // When the launching intent has no "som" extra, getStringExtra returns null and equals
        // throws. The catch then leaves the defaults set above: music on and the sound-on button
        // showing.
        try {
            if (getIntent().getStringExtra("som").equals("off")) {

                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                fundo.pause();
            }else {

                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                fundo.start();

            }

        }catch (Exception e){
            e.printStackTrace();
        }


        //buttons click event
        b_answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b_answer1.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {

                    // turn < list.size() means more pairs remain. With 10 pairs, correct answers
                    // on turns 1 to 9 move to the next image, and a correct answer on turn 10
                    // calls done instead.
                    if (turn < list.size()) {

                        incrementa();
                        newQuestion(turn);


                    } else {
                        done();

                    }
                }else
                {
                    wrong();
                }

                // This also runs after done or wrong, and updates this activity's label even
                // though finish was already called.
                score.setText(String.format("%d", mScore));


            }
        });

        b_answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b_answer2.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {

                    if (turn < list.size()) {

                        incrementa();
                        newQuestion(turn);


                    } else {
                        done();

                    }
                }else
                {
                    wrong();
                }
                score.setText(String.format("%d", mScore));


            }
        });

        b_answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b_answer3.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {

                    if (turn < list.size()) {

                        incrementa();
                        newQuestion(turn);


                    } else {
                        done();

                    }
                }else
                {
                    wrong();
                }
                score.setText(String.format("%d", mScore));


            }
        });

        b_answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b_answer4.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {

                    if (turn < list.size()) {

                        incrementa();
                        newQuestion(turn);


                    } else {
                        done();

                    }
                }else
                {
                    wrong();
                }
                score.setText(String.format("%d", mScore));

            }
        });

        // sem_som is the icon shown while muted. Tapping it resumes the music and swaps in
        // com_som, and com_som does the reverse.
        sem_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                fundo.start();

            }
        });

        com_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                fundo.pause();
            }
        });

    }

    /**
     * Ends the round after the last pair is answered correctly. The last answer gives 10 points,
     * not 1: with 10 pairs, nine calls to incrementa give 9, and done makes it 19 with CORRECT set
     * to 10.
     */
    public void done() {

        mScore = mScore + 10;
        correctAnswer = correctAnswer + 1;

        // finish only marks this activity to close. The method keeps running, so the intent below
        // is still built and started.
        finish();
        Intent i = new Intent(this, MainDone.class);
        Bundle b = new Bundle();
        b.putInt("SCORE", mScore);
        b.putInt("TOTAL", totaleQuestion);
        b.putInt("CORRECT", correctAnswer);
        b.putInt("LEVEL", 3);

        i.putExtras(b);

        startActivity(i);


    }

    /**
     * Ends the round on the first wrong click. It sends the score and correct count reached so far
     * without adding anything, with LEVEL 3 naming this activity.
     */
    public void wrong(){

        finish();
        Intent i = new Intent(this, MainFinish.class);
        Bundle b = new Bundle();
        b.putInt("SCORE", mScore);
        b.putInt("TOTAL", totaleQuestion);
        b.putInt("CORRECT", correctAnswer);
        b.putInt("LEVEL", 3);

        i.putExtras(b);

        startActivity(i);



    }

    /**
     * Called only for a correct answer that is not the last. It moves turn to the next pair and
     * adds one point, one correct answer and one to the progress count.
     */
    public void incrementa() {

        thisQuestion = thisQuestion + 1;
        turn = turn + 1;
        mScore = mScore + 1;
        correctAnswer = correctAnswer + 1;

    }

    /**
     * The parameter hides the field turn, but every caller passes the field, so both name the same
     * position. r.nextInt(4) + 1 yields 1 to 4, which picks the button that shows the correct
     * name.
     */
    private void newQuestion(int turn) {

        iv_animaux.setImageResource(list.get(turn - 1).getImage());
        txtTotalQuestion.setText(String.format("%d/%d", thisQuestion, totaleQuestion));

        //create random button
        switch (r.nextInt(4) + 1) {
            case 1:
                b_answer1.setText(list.get(turn - 1).getName());
                int rand = turn - 1;
                // Each do-while draws again until the index differs from the answer index and from
                // the indices already chosen, so the three wrong names are distinct list entries.
                // This needs at least four entries in list; with fewer, no free index exists and
                // the drawing goes on. The starting values of turn - 1 are overwritten before use.
                do {

                    rand = r.nextInt(list.size());
                } while (rand == turn - 1);

                int rand2 = turn - 1;
                do {
                    rand2 = r.nextInt(list.size());
                } while (rand2 == turn - 1 || rand2 == rand);

                int rand3 = turn - 1;
                do {
                    rand3 = r.nextInt(list.size());
                } while (rand3 == turn - 1 || rand3 == rand || rand3 == rand2);
                b_answer2.setText(list.get(rand).getName());
                b_answer3.setText(list.get(rand2).getName());
                b_answer4.setText(list.get(rand3).getName());
                break;
            // Cases 2 to 4 repeat case 1, with the correct name on a different button and the
            // three wrong names spread over the others.
            case 2:
                b_answer2.setText(list.get(turn - 1).getName());
                int rand22 = turn - 1;
                do {

                    rand22 = r.nextInt(list.size());
                } while (rand22 == turn - 1);

                int rand21 = turn - 1;
                do {
                    rand21 = r.nextInt(list.size());
                } while (rand21 == turn - 1 || rand21 == rand22);

                int rand23 = turn - 1;
                do {
                    rand23 = r.nextInt(list.size());
                } while (rand23 == turn - 1 || rand23 == rand22 || rand23 == rand21);
                b_answer1.setText(list.get(rand22).getName());
                b_answer3.setText(list.get(rand21).getName());
                b_answer4.setText(list.get(rand23).getName());
                break;
            case 3:
                b_answer3.setText(list.get(turn - 1).getName());
                int rand32 = turn - 1;
                do {

                    rand32 = r.nextInt(list.size());
                } while (rand32 == turn - 1);

                int rand31 = turn - 1;
                do {
                    rand31 = r.nextInt(list.size());
                } while (rand31 == turn - 1 || rand31 == rand32);

                int rand33 = turn - 1;
                do {
                    rand33 = r.nextInt(list.size());
                } while (rand33 == turn - 1 || rand33 == rand32 || rand33 == rand31);
                b_answer2.setText(list.get(rand32).getName());
                b_answer1.setText(list.get(rand31).getName());
                b_answer4.setText(list.get(rand33).getName());
                break;
            case 4:
                b_answer4.setText(list.get(turn - 1).getName());
                int rand42 = turn - 1;
                do {

                    rand42 = r.nextInt(list.size());
                } while (rand42 == turn - 1);

                int rand41 = turn - 1;
                do {
                    rand41 = r.nextInt(list.size());
                } while (rand41 == turn - 1 || rand41 == rand42);

                int rand43 = turn - 1;
                do {
                    rand43 = r.nextInt(list.size());
                } while (rand43 == turn - 1 || rand43 == rand42 || rand43 == rand41);
                b_answer2.setText(list.get(rand42).getName());
                b_answer3.setText(list.get(rand41).getName());
                b_answer1.setText(list.get(rand43).getName());
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing instead of stopping keeps the player prepared, so the start call in onResume can
        // play it again.
        fundo.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped and released only here, when the activity is destroyed.
        fundo.stop();
        fundo.release();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but onStop has not paused fundo yet, so
        // isPlaying still shows the user's sound choice.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, MainLevels.class);

        // The choice goes to MainLevels under the "som" key, the same extra this activity reads in
        // onResume.
        if (fundo.isPlaying()) {
            intent.putExtra("som", "on");
            }else
               {
            intent.putExtra("som", "off");
        }

        startActivity(intent);
    }
}
