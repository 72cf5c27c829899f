/*
 * Runs one quiz round over a shuffled list of name/image pairs from Db_flags. Each image is shown
 * with its name on one of four buttons chosen at random and three other names from the list on the
 * rest. turn tracks the current pair for both the click handlers and newQuestion: a correct click
 * advances it, the first wrong click opens MainFinish, and a correct answer on the last pair opens
 * MainDone. Both exits carry score, total, correct count and level 4. A looping MediaPlayer is
 * created in onCreate, started or paused in onResume and by the sound buttons, paused in onStop
 * and released in onDestroy.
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

public class Main4Activity extends AppCompatActivity {

    AdView mAdview;
    Button b_answer1, b_answer2, b_answer3, b_answer4;
    /**
     * turn is the 1-based list position on screen, and thisQuestion counts the pairs already
     * answered correctly. totaleQuestion is the Db_flags answer count, equal to list.size()
     * because list is filled from that same array.
     */
    int turn = 1, thisQuestion = 0, correctAnswer = 0, totaleQuestion = new Db_flags().answers.length;
    Random r;
    List<ItemAll> list;
    ImageView iv_animaux;
    TextView score, txtTotalQuestion;
    ImageButton com_som, sem_som;
    View view;
    /**
     * Running score: two points for each correct answer through incrementa, plus ten for the last
     * one in done.
     */
    private int mScore = 0;

    MediaPlayer fundo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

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

        // answers[i] and flags[i] are paired by index, so flags must be at least as long as
        // answers. Each access constructs a fresh Db_flags.
        for (int i = 0; i < new Db_flags().answers.length; i++) {
            list.add(new ItemAll(new Db_flags().answers[i], new Db_flags().flags[i]));

        }
        // The order is reshuffled each time the activity is created, and turn then reads it from
        // index 0.
        Collections.shuffle(list);


        // Draws the first pair. The progress label shows 0/N because thisQuestion is still zero.
        newQuestion(turn);

        // The player must exist before onResume runs, because onResume calls start on it right
        // away.
        fundo = MediaPlayer.create(this, R.raw.fundo);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Music starts on each resume, and the "som" extra below may pause it again.
        fundo.start();
        fundo.setLooping(true);

        //Negating button Icon
        sem_som.setVisibility(View.INVISIBLE);
        com_som.setVisibility(View.VISIBLE);

        // A missing "som" extra makes getStringExtra return null, so equals throws. The catch
        // keeps the defaults above: music playing with com_som visible.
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

                    // With 10 pairs, a correct answer on turns 1 to 9 calls incrementa and draws
                    // the next pair, and a correct answer on turn 10 goes to done.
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

                // Reached after done or wrong as well, so the label of the finishing activity is
                // still updated.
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

        // Tapping the muted icon restarts the music and shows com_som, and tapping com_som pauses
        // it and shows sem_som again.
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
     * Closes the round after a correct answer on the last pair, adding 10 points and one correct
     * answer. With 10 pairs, nine calls to incrementa give 18, and done makes it 28 with CORRECT
     * set to 10.
     */
    public void done() {

        mScore = mScore + 10;
        correctAnswer = correctAnswer + 1;

        // finish does not return from this method, so the MainDone intent below is still sent.
        finish();
        Intent i = new Intent(this, MainDone.class);
        Bundle b = new Bundle();
        b.putInt("SCORE", mScore);
        b.putInt("TOTAL", totaleQuestion);
        b.putInt("CORRECT", correctAnswer);
        b.putInt("LEVEL", 4);

        i.putExtras(b);

        startActivity(i);


    }

    /**
     * Sent on the first wrong click, with the score and correct count as they stand and LEVEL 4
     * naming this activity. Nothing is added for the failed question.
     */
    public void wrong(){

        finish();
        Intent i = new Intent(this, MainFinish.class);
        Bundle b = new Bundle();
        b.putInt("SCORE", mScore);
        b.putInt("TOTAL", totaleQuestion);
        b.putInt("CORRECT", correctAnswer);
        b.putInt("LEVEL", 4);

        i.putExtras(b);

        startActivity(i);



    }

    /**
     * Used only for correct answers before the last pair. It advances turn and the progress count
     * and adds two points and one correct answer.
     */
    public void incrementa() {

        thisQuestion = thisQuestion + 1;
        turn = turn + 1;
        mScore = mScore + 2;
        correctAnswer = correctAnswer + 1;

    }

    /**
     * The parameter turn hides the field, but every caller passes the field value. r.nextInt(4) +
     * 1 selects one of four cases, each placing the correct name on a different button.
     */
    private void newQuestion(int turn) {

        iv_animaux.setImageResource(list.get(turn - 1).getImage());
        txtTotalQuestion.setText(String.format("%d/%d", thisQuestion, totaleQuestion));

        //create random button
        switch (r.nextInt(4) + 1) {
            case 1:
                b_answer1.setText(list.get(turn - 1).getName());
                int rand = turn - 1;
                // The loops draw again until each wrong index differs from turn - 1 and from those
                // already drawn, giving three distinct wrong names. list needs at least four
                // entries; with fewer, the third loop has no free index to find. The starting
                // values are replaced before they are read.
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
            // Cases 2 to 4 follow case 1, changing only which button holds the correct name and
            // where the three wrong names go.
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
        // A pause keeps the player prepared, so onResume can start it again without creating a new
        // one.
        fundo.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped and released only when the activity is destroyed.
        fundo.stop();
        fundo.release();

    }

    @Override
    public void onBackPressed() {
        // The activity is finishing, but onStop has not run yet, so fundo.isPlaying still reflects
        // whether the user left the sound on.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, MainLevels.class);

        // Passes the sound state to MainLevels as the "som" extra, the same key onResume reads
        // here.
        if (fundo.isPlaying()) {
            intent.putExtra("som", "on");
        }else
        {
            intent.putExtra("som", "off");
        }

        startActivity(intent);
    }
}
