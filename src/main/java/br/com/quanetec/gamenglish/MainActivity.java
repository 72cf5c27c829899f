/*
 * Runs one quiz round. It builds a shuffled list of name/image pairs from Db_animals, shows one
 * image at a time with four candidate names on buttons, and moves on while the player keeps
 * picking the matching name. The counters turn, thisQuestion, mScore and correctAnswer change
 * together in incrementa and are read by newQuestion and the result screens. A wrong pick calls
 * wrong, which opens MainFinish; a right pick on the last item calls done, which opens MainDone.
 * Both send score, total, correct count and level 1 in a Bundle. Looping background audio starts
 * in onResume, is toggled by two icons, pauses in onStop and is released in onDestroy.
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

public class MainActivity extends AppCompatActivity{

    View view;

    /**
     * One-based position in list of the item now on screen; every lookup of the current item uses
     * index turn - 1.
     */
    int turn =1;
    /**
     * Counts items already answered correctly and is shown as the numerator of the progress text,
     * so the first question shows 0 out of the total.
     */
    int thisQuestion=0;
    int correctAnswer=0;

    List<ItemAll> list;

    ImageView iv_animaux;
    TextView score, txtTotalQuestion;
    Button b_answer1, b_answer2,b_answer3,b_answer4 ;
    /**
     * Gains 1 per correct answer through incrementa, plus 10 more on the final correct answer in
     * done.
     */
    private int mScore =0;

    Random random ;
    MediaPlayer animais;
    AdView mAdview;



    ImageButton com_som,sem_som;

    /**
     * Number of entries in Db_animals.answers; sent to both result screens as TOTAL.
     */
    int totaleQuestion = new Db_animals().answers.length;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdview = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);



        random = new Random();
        iv_animaux = (ImageView)findViewById(R.id.iv_animaux);

        score = (TextView)findViewById(R.id.score);

        txtTotalQuestion = (TextView)findViewById(R.id.txtTotalQuestion);

        b_answer1 = (Button)findViewById(R.id.b_answer1);

        b_answer2 = (Button)findViewById(R.id.b_answer2);

        b_answer3 = (Button)findViewById(R.id.b_answer3);

        b_answer4 = (Button)findViewById(R.id.b_answer4);


        com_som = (ImageButton)findViewById(R.id.com_som);
        sem_som = (ImageButton)findViewById(R.id.sem_som);

        list = new ArrayList<>();
        // Pairs answers[i] with animals[i] by index, so the two arrays must line up entry for
        // entry.
        for (int i=0;i<new Db_animals().answers.length;i++){
            list.add(new ItemAll(new Db_animals().answers[i],new Db_animals().animals[i]));
        }
        // Shuffling once here fixes the question order for the whole round; the current item and
        // the wrong-answer picks both index this same list.
        Collections.shuffle(list);

        // With turn at 1 this shows list element 0.
        newQuestion(turn);
        // The player is created here and first started in onResume, which runs after onCreate.
        animais = MediaPlayer.create(this,R.raw.animais);
    }

    @Override
    protected void onResume() {
        super.onResume();
        animais.start();
        animais.setLooping(true);
        sem_som.setVisibility(View.INVISIBLE);
        com_som.setVisibility(View.VISIBLE);
        try{
            // With no "som" extra, getStringExtra returns null and equals throws; the catch then
            // keeps the sound-on state set just above.
            if (getIntent().getStringExtra("som").equals("off")){
                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                animais.pause();
            } else{
                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                animais.start();
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        // Listeners are attached in onResume, so each resume assigns them again. The four handlers
        // differ only in which button's text they compare.
        b_answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Case-insensitive match against the current item's name. When turn equals
                // list.size(), the last item is showing, so a match skips incrementa and goes
                // straight to done.
                if (b_answer1.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    if (turn < list.size()) {
                        incrementa();
                        newQuestion(turn);

                    } else {
                        done();

                    }
                } else {
                    wrong();

                }

                // Runs after done or wrong as well, even though those have already called finish.
                score.setText(String.format("%d", mScore));
            }
        });

        b_answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (b_answer2.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    if (turn < list.size()) {
                        incrementa();
                        newQuestion(turn);

                    } else {
                        done();

                    }
                } else {
                    wrong();

                }

                score.setText(String.format("%d", mScore));
            }
        });

        b_answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (b_answer3.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    if (turn < list.size()) {
                        incrementa();
                        newQuestion(turn);

                    } else {
                        done();

                    }
                } else {
                    wrong();

                }

                score.setText(String.format("%d", mScore));
            }
        });

        b_answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (b_answer4.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    if (turn < list.size()) {
                        incrementa();
                        newQuestion(turn);

                    } else {
                        done();

                    }
                } else {
                    wrong();

                }

                score.setText(String.format("%d", mScore));
            }
        });


        // A visible sem_som icon means sound is off; tapping it resumes playback and swaps which
        // icon shows.
        sem_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                animais.start();
            }
        });


        // Reverse of the sem_som handler: pauses playback and shows the muted icon.
        com_som.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                animais.pause();
            }
        });
    }

    /**
     * Handles a correct answer to the last item. It adds a 10-point bonus, counts that answer,
     * then finishes and opens MainDone. Example with 10 items all right: incrementa runs 9 times
     * (mScore 9, correct 9), then done makes them 19 and 10.
     */
    public void done(){

        mScore+=10;
        correctAnswer++;

        finish();
        Intent i = new Intent(MainActivity.this, MainDone.class);
        Bundle b  = new Bundle();
        b.putInt("SCORE",mScore);
        b.putInt("TOTAL",totaleQuestion);
        b.putInt("CORRECT",correctAnswer);
        b.putInt("LEVEL",1);
        i.putExtras(b);
        startActivity(i);



    }

    /**
     * Sends the counters unchanged, so the missed item is not counted as correct.
     */
    public void wrong(){
        finish();
        Intent i = new Intent(MainActivity.this, MainFinish.class);
        Bundle b = new Bundle();
        b.putInt("SCORE",mScore);
        b.putInt("TOTAL",totaleQuestion);
        b.putInt("CORRECT",correctAnswer);
        b.putInt("LEVEL",1);
        i.putExtras(b);
        startActivity(i);

    }

    /**
     * Called only before moving to a next item, keeping turn and thisQuestion one apart and
     * counting a point and a correct answer.
     */
    public void incrementa(){
        thisQuestion++;
        turn++;
        mScore++;
        correctAnswer++;
    }

    /**
     * number is one-based; callers pass turn.
     */
    private void newQuestion(int number){

        iv_animaux.setImageResource(list.get(number-1).getImage());


        // For example, after two correct answers out of 10 this shows "2/10".
        txtTotalQuestion.setText(String.format("%d/%d",thisQuestion,totaleQuestion));
        int indexOfAnimal;

        // Place the right answer on a random button and fill the others with distinct wrong answers
        switch (random.nextInt(4)+1){
            // random.nextInt(4)+1 yields 1 to 4 and picks which button holds the right name. Each
            // do-while redraws until its index differs from the correct one and from earlier
            // picks, so the three wrong names are distinct. These loops can only finish when list
            // has at least four items.
            case 1:
               indexOfAnimal = number-1;

                b_answer1.setText(list.get(indexOfAnimal).getName());

                int rdm;
                do {
                    rdm = random.nextInt(list.size());
                }while (rdm==indexOfAnimal);
                b_answer2.setText(list.get(rdm).getName());
                int rdm2;
                do {
                    rdm2 = random.nextInt(list.size());
                }while (rdm2==indexOfAnimal || rdm2 == rdm);
                b_answer3.setText(list.get(rdm2).getName());
                int rdm3;
                do {
                    rdm3 = random.nextInt(list.size());
                }while (rdm3==indexOfAnimal || rdm3 == rdm || rdm3==rdm2);
                b_answer4.setText(list.get(rdm3).getName());

                break;


            // Same scheme with the right name on button 2; the wrong names fill buttons 1, 3 and
            // 4.
            case 2:
                indexOfAnimal = number-1;
                b_answer2.setText(list.get(indexOfAnimal).getName());

                int rdm2_case2;
                do {
                    rdm2_case2 = random.nextInt(list.size());
                }while (rdm2_case2==indexOfAnimal);
                b_answer1.setText(list.get(rdm2_case2).getName());
                int rdm3_case2;
                do {
                    rdm3_case2 = random.nextInt(list.size());
                }while (rdm3_case2==indexOfAnimal || rdm3_case2 == rdm2_case2);
                b_answer3.setText(list.get(rdm3_case2).getName());
                int rdm4_case2;
                do {
                    rdm4_case2 = random.nextInt(list.size());
                }while (rdm4_case2==indexOfAnimal || rdm4_case2 == rdm2_case2 || rdm4_case2==rdm3_case2);
                b_answer4.setText(list.get(rdm4_case2).getName());

                break;
            // Right name on button 3; wrong names go to buttons 2, 1 and 4 in that order.
            case 3:

                indexOfAnimal = number-1;
                b_answer3.setText(list.get(indexOfAnimal).getName());

                int rdm2_case3;
                do {
                    rdm2_case3 = random.nextInt(list.size());
                }while (rdm2_case3==indexOfAnimal);
                b_answer2.setText(list.get(rdm2_case3).getName());
                int rdm3_case3;
                do {
                    rdm3_case3 = random.nextInt(list.size());
                }while (rdm3_case3==indexOfAnimal || rdm3_case3 == rdm2_case3);
                b_answer1.setText(list.get(rdm3_case3).getName());
                int rdm4_case3;
                do {
                    rdm4_case3 = random.nextInt(list.size());
                }while (rdm4_case3==indexOfAnimal || rdm4_case3 == rdm2_case3 || rdm4_case3==rdm3_case3);
                b_answer4.setText(list.get(rdm4_case3).getName());


                break;

            // Right name on button 4; wrong names go to buttons 2, 3 and 1.
            case 4:

                indexOfAnimal = number-1;
                b_answer4.setText(list.get(indexOfAnimal).getName());

                int rdm2_case4;
                do {
                    rdm2_case4 = random.nextInt(list.size());
                }while (rdm2_case4 == indexOfAnimal);
                b_answer2.setText(list.get(rdm2_case4).getName());
                int rdm3_case4;
                do {
                    rdm3_case4 = random.nextInt(list.size());
                }while (rdm3_case4 == indexOfAnimal || rdm3_case4 == rdm2_case4);
                b_answer3.setText(list.get(rdm3_case4).getName());
                int rdm4_case4;
                do {
                    rdm4_case4 = random.nextInt(list.size());
                }while (rdm4_case4 == indexOfAnimal || rdm4_case4 == rdm2_case4 || rdm4_case4 == rdm3_case4);
                b_answer1.setText(list.get(rdm4_case4).getName());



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
        // Only pauses; onResume restarts playback unless the incoming intent says "off".
        animais.pause();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop before release; the player cannot be used after release.
        animais.stop();
        animais.release();
    }

    @Override
    public void onBackPressed() {
        // isPlaying is read below, after finish but before onStop pauses the audio, so it still
        // reflects the player's toggle state. MainLevels receives that state as "som".
        super.onBackPressed();
        finish();
        Intent i = new Intent(MainActivity.this, MainLevels.class);
        if (animais.isPlaying()){
            i.putExtra("som","on");

        } else {
            i.putExtra("som","off");
        }
        startActivity(i);

    }
}
