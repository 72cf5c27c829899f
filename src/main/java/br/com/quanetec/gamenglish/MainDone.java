/*
 * Shows the result of a completed round and adds its score to a running total kept in a private
 * app file. The file holds one string shaped scoretotal/<total>/level/<highest level>. LerScore
 * reads it into scoreall; onCreate parses fields 1 and 3, adds the incoming SCORE, and raises the
 * stored level only if LEVEL is higher; registerScore writes it back. Try Again shows a loaded
 * interstitial, whose closing opens MainLevels; if none is loaded, it opens MainLevels directly.
 */
package br.com.quanetec.gamenglish;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainDone extends AppCompatActivity {

    View view;

    /**
     * Name of the file in the app's private storage that holds the cumulative record.
     */
    String fileScore = "scoreHappyEnglish";
    String scoreall;
    int scoret;
    int levelfree;

    // Textview
    TextView txtResultScore,getTxtResultQuestion;

    // Buttons
    Button btnTryAgain,btnExit;

    // Variables for Done
    int mScore,totalQuestion,correctAnswer,level;

    MediaPlayer fundo;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // After the ad closes, opens the level menu and loads a fresh ad for the next
                // show.
                startActivity(new Intent(MainDone.this,MainLevels.class));

                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });




        fundo = MediaPlayer.create(this, R.raw.aud);
        fundo.start();
        // View
        txtResultScore = (TextView)findViewById(R.id.txtTotalScore);

        // Buttons
        btnTryAgain = (Button)findViewById(R.id.btnTryAgain);

        btnExit = (Button)findViewById(R.id.btnExit);

        LerScore();
        // scoreall stays null when the file could not be read, as on first run, so a zero record
        // is written before parsing.
        if (scoreall==null){
            scoreall = "scoretotal/0/level/0";
            registerScore();
        }
        // For example, "scoretotal/25/level/2" splits into four parts; index 1 gives 25 and index
        // 3 gives 2.
        String[] separated = scoreall.split("/");

        try {
            scoret = Integer.parseInt(separated[1]);

            levelfree = Integer.parseInt(separated[3]);

        } catch (NumberFormatException ex){
            // A field that parsed before the failure keeps its value; the rest stay 0.
            Toast.makeText(this, "Erro ao abrir, feche e abra novamente", Toast.LENGTH_SHORT).show();
        }

        // get intental from MainActivity
        Bundle extra = getIntent().getExtras();
        if(extra !=null){
            mScore = extra.getInt("SCORE");
            totalQuestion = extra.getInt("TOTAL");
            correctAnswer = extra.getInt("CORRECT");
            level = extra.getInt("LEVEL");

        }

        // For example, a stored total of 25 and a round score of 19 give 44.
        scoret += mScore;


        // Keeps the higher of the stored level and this round's; stored 2 with incoming 1 stays 2.
        if (level>levelfree){
            scoreall = "scoretotal/"+scoret+"/level/"+level;
        } else {
            scoreall = "scoretotal/"+scoret+"/level/"+levelfree;
        }

        registerScore();


        // Set result to text view
        txtResultScore.setText(String.format("Pontuação: %d",mScore));

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit moves the task to the background and ends the whole process, not just this
                // screen.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });



        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {


                    finish();
                    Intent intent = new Intent(MainDone.this, MainLevels.class);
                    startActivity(intent);
                }
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fundo.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MainDone.this, MainLevels.class);
        startActivity(intent);
    }
    /**
     * Joins every line with no separator. On IOException scoreall keeps its earlier value, which
     * is null on the first call.
     */
    public void LerScore() {
        try{
            FileInputStream fis = openFileInput(fileScore);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String linha;
            while((linha = bufferedReader.readLine()) != null) {
                sb.append(linha);
            }
            fis.close();
            isr.close();

            scoreall = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * MODE_PRIVATE replaces the file's contents, so only the latest scoreall string is kept.
     */
    public void registerScore(){
        try{
            FileOutputStream fos = openFileOutput(fileScore, Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(scoreall);
            outputStreamWriter.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
