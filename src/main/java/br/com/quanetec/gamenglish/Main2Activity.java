/*
 * Runs a picture quiz over the ocean entries. onCreate pairs each Db_ocean name with its drawable
 * as an ItemAll, shuffles them and shows the first. Each question puts the right name on one of
 * four buttons at random and fills the others with distinct wrong names. A correct tap advances
 * turn, the first wrong tap ends the round on MainFinish, and a correct last answer goes to
 * MainDone, both with score, total, correct count and level 2. Background music follows the "som"
 * extra and the sound buttons, and back navigation reports its state to MainLevels.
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

public class Main2Activity extends AppCompatActivity {


    /**
     * turn is the 1-based position of the current item in list, thisQuestion counts answered
     * questions for the progress label, and correctAnswer counts right taps passed to the result
     * screens.
     */
    int turn = 1,
            thisQuestion = 0,
            correctAnswer = 0;

    /**
     * Each correct answer before the last adds 2 and the last adds 10, so a perfect round over ten
     * items scores 9 × 2 + 10 = 28.
     */
    private int mScore = 0;

    TextView score,
            txtTotalQuestion;
    ImageView iv_animaux;
    Button b_answer1,
            b_answer2,
            b_answer3,
            b_answer4;
    ImageButton com_som,
            sem_som;

    AdView mAdview;

    /**
     * Read only as view.INVISIBLE and view.VISIBLE, which Java resolves to the static View
     * constants without using the field's value.
     */
    View view;

    Random random;

    /**
     * Questions in a full round, taken from the ocean names. It is the denominator of the progress
     * label and the TOTAL extra.
     */
    int totaleQuestion = new Db_ocean().answers.length;
    /**
     * Shuffled question order, and also the pool for wrong answers, so it needs at least four
     * items or the picking loops in newQuestion cannot end.
     */
    List<ItemAll> list;

    MediaPlayer fundo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        //load admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdview = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);


        random = new Random();

        iv_animaux = (ImageView) findViewById(R.id.iv_animaux);
        score = (TextView) findViewById(R.id.score);
        txtTotalQuestion = findViewById(R.id.txtTotalQuestion);

        b_answer1 = (Button) findViewById(R.id.b_answer1);
        b_answer2 = (Button) findViewById(R.id.b_answer2);
        b_answer3 = (Button) findViewById(R.id.b_answer3);
        b_answer4 = (Button) findViewById(R.id.b_answer4);

        com_som = (ImageButton) findViewById(R.id.com_som);
        sem_som = (ImageButton) findViewById(R.id.sem_som);

        list = new ArrayList<>();

        // Name i is paired with picture i, so Db_ocean.sea must hold at least as many entries as
        // answers.
        for (int i = 0; i < new Db_ocean().answers.length; i++) {
            list.add(new ItemAll(new Db_ocean().answers[i],
                    new Db_ocean().sea[i]));

        }
        // Shuffling before the first newQuestion gives each launch its own question order, and the
        // list keeps that order for the whole round.
        Collections.shuffle(list);

        newQuestion(turn);

        // The player is created here but only started in onResume, which runs after onCreate, so
        // it exists before the first start call.
        fundo = MediaPlayer.create(this, R.raw.fundo);


    }

    @Override
    protected void onResume() {
        super.onResume();

        fundo.start();
        fundo.setLooping(true);

        //music on
        sem_som.setVisibility(view.INVISIBLE);
        com_som.setVisibility(view.VISIBLE);

        try {

            // With no "som" extra, getStringExtra returns null and equals throws. The catch then
            // leaves the music playing with the on icon shown, as set just above.
            if (getIntent().getStringExtra("som").equals("off")){
                sem_som.setVisibility(view.VISIBLE);
                com_som.setVisibility(view.INVISIBLE);
                fundo.pause();
            }else{
                sem_som.setVisibility(view.INVISIBLE);
                com_som.setVisibility(view.VISIBLE);
                fundo.start();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }


        // All four listeners share one rule. A tap whose text matches the current item's name,
        // ignoring case, advances to the next item, or calls done on the last one, and any other
        // text calls wrong. The listeners are set again on every resume, replacing the previous
        // ones.
        b_answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b_answer1.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    // With ten items, turn 10 fails turn < 10, so the last correct tap goes to
                    // done instead of newQuestion.
                    if (turn < list.size()) {
                        incrementa();
                        newQuestion(turn);
                    } else
                        done();
                } else
                    wrong();
                // This also runs after done or wrong, so the label is updated even though finish
                // has already been requested.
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
                    } else
                        done();
                } else
                    wrong();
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
                    } else
                        done();
                } else
                    wrong();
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
                    } else
                        done();
                } else
                    wrong();
                score.setText(String.format("%d", mScore));
            }
        });

        //music
        sem_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sem_som.setVisibility(view.INVISIBLE);
                com_som.setVisibility(view.VISIBLE);
                fundo.start();
            }
        });
        com_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sem_som.setVisibility(view.VISIBLE);
                com_som.setVisibility(view.INVISIBLE);
                fundo.pause();

            }
        });


    }

    /**
     * Handles the final correct answer by adding 10 points and one correct answer, then replacing
     * this screen with MainDone carrying SCORE, TOTAL, CORRECT and LEVEL 2.
     */
    public void done() {

        mScore = mScore + 10;
        correctAnswer += 1;
        finish();
        Intent intent = new Intent(Main2Activity.this, MainDone.class);
        Bundle bundle = new Bundle();
        bundle.putInt("SCORE", mScore);
        bundle.putInt("TOTAL", totaleQuestion);
        bundle.putInt("CORRECT", correctAnswer);
        bundle.putInt("LEVEL", 2);
        intent.putExtras(bundle);
        startActivity(intent);


    }

    /**
     * Ends the round on the first wrong tap, sending the score earned so far. The failed question
     * is not counted in CORRECT.
     */
    public void wrong() {
        finish();
        Intent intent = new Intent(Main2Activity.this, MainFinish.class);
        Bundle bundle = new Bundle();
        bundle.putInt("SCORE", mScore);
        bundle.putInt("TOTAL", totaleQuestion);
        bundle.putInt("CORRECT", correctAnswer);
        bundle.putInt("LEVEL", 2);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Called only after a correct answer that is not the last. For example, after three right
     * answers turn is 4, thisQuestion is 3 and mScore is 6.
     */
    public void incrementa() {
        thisQuestion += 1;
        turn += 1;
        mScore = mScore + 2;
        correctAnswer += 1;


    }

    /**
     * Shows item turn - 1 and the label thisQuestion/totaleQuestion, which reads 0/10 before any
     * answer. random.nextInt(4) + 1 gives 1 to 4 and picks which button gets the right name. The
     * other three buttons get names from indices redrawn until each differs from the current index
     * and from the others, so no name repeats on screen while the list's names are distinct.
     */
    private void newQuestion(int turn) {
        iv_animaux.setImageResource(list.get(turn - 1).getImage());
        txtTotalQuestion.setText(String.format("%d/%d", thisQuestion, totaleQuestion));

        switch (random.nextInt(4) + 1) {
            case 1:

                b_answer1.setText(list.get(turn - 1).getName());


                int ale2;
                do {
                    ale2 = random.nextInt(list.size());
                } while (ale2 == turn - 1);


                int ale3;
                do {
                    ale3 = random.nextInt(list.size());
                } while (ale3 == (turn - 1) || ale3 == ale2);


                int ale4;
                do {

                    ale4 = random.nextInt(list.size());
                } while (ale4 == turn - 1 || ale4 == ale2 || ale4 == ale3);


                b_answer2.setText(list.get(ale2).getName());
                b_answer3.setText(list.get(ale3).getName());
                b_answer4.setText(list.get(ale4).getName());
                break;

            case 2:

                b_answer2.setText(list.get(turn - 1).getName());


                int ale5;

                do {
                    ale5 = random.nextInt(list.size());
                } while (ale5 == turn - 1);


                int ale6;

                do {
                    ale6 = random.nextInt(list.size());
                } while (ale6 == turn - 1 || ale6 == ale5);


                int ale7;

                do {
                    ale7 = random.nextInt(list.size());
                } while (ale7 == turn - 1 || ale7 == ale5 || ale7 == ale6);


                b_answer1.setText(list.get(ale5).getName());
                b_answer3.setText(list.get(ale6).getName());
                b_answer4.setText(list.get(ale7).getName());
                break;

            case 3:

                b_answer3.setText(list.get(turn - 1).getName());


                int ale8;

                do {
                    ale8 = random.nextInt(list.size());
                } while (ale8 == turn - 1);


                int ale9;

                do {
                    ale9 = random.nextInt(list.size());
                } while (ale9 == turn - 1 || ale9 == ale8);


                int ale10;

                do {
                    ale10 = random.nextInt(list.size());
                } while (ale10 == turn - 1 || ale10 == ale8 || ale10 == ale9);


                // Each case places its three wrong names on the remaining buttons in its own
                // order; any order works because all three are wrong.
                b_answer2.setText(list.get(ale8).getName());
                b_answer1.setText(list.get(ale9).getName());
                b_answer4.setText(list.get(ale10).getName());
                break;

            case 4:
                b_answer4.setText(list.get(turn - 1).getName());

                int ale11;
                do {
                    ale11 = random.nextInt(list.size());
                } while (ale11 == turn - 1);

                int ale12;
                do {
                    ale12 = random.nextInt(list.size());
                } while (ale12 == turn - 1 || ale12 == ale11);

                int ale13;
                do {
                    ale13 = random.nextInt(list.size());
                } while (ale13 == turn - 1 || ale13 == ale11 || ale13 == ale12);


                b_answer2.setText(list.get(ale11).getName());
                b_answer3.setText(list.get(ale12).getName());
                b_answer1.setText(list.get(ale13).getName());

                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Pausing on stop keeps music silent while the screen is hidden, and onResume starts it
        // again.
        super.onStop();
        fundo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is being destroyed, so the player is stopped and released for good.
        fundo.stop();
        fundo.release();
    }

    @Override
    public void onBackPressed() {
        // The player's current state is sent as "som" so MainLevels can keep the music on or off.
        // isPlaying is read here, before onStop pauses the player.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(Main2Activity.this, MainLevels.class);
        if (fundo.isPlaying()) {
            intent.putExtra("som", "on");
        }
        else{
            intent.putExtra("som", "off");
        }
        startActivity(intent);
    }
}
