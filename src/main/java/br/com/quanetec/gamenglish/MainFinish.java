/*
 * Shows the result of a round that ended on a wrong answer: the score and the integer share of
 * questions answered correctly, both taken from the Bundle sent by the quiz screen. Menu shows a
 * loaded interstitial, whose closing opens MainLevels; otherwise it opens MainLevels directly. Try
 * Again reopens the quiz activity matching LEVEL. The screen calls finish in onStop, so leaving it
 * by any route removes it from the back stack.
 */
package br.com.quanetec.gamenglish;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainFinish extends AppCompatActivity {

    View view;

    // Textview
    TextView txtResultScore,getTxtResultQuestion;

    // Buttons
    Button btnTryAgain,btnMenu;

    /**
     * Stays 0 when no extras arrive, and then Try Again matches no case and does nothing.
     */
    int level=0;
    int porc;

    MediaPlayer fundo;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Opens the level menu once the ad is dismissed, then loads another ad.
                startActivity(new Intent(MainFinish.this,MainLevels.class));

                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        fundo = MediaPlayer.create(this,R.raw.fail);
        fundo.start();

        // View
        txtResultScore = (TextView)findViewById(R.id.txtTotalScore);
        getTxtResultQuestion = (TextView)findViewById(R.id.txtTotalQuestion);

        // Buttons
        btnTryAgain = (Button)findViewById(R.id.btnTryAgain);
        btnMenu = (Button)findViewById(R.id.btnMenu);

        // get intental from MainActivity
        Bundle extra = getIntent().getExtras();
        if(extra !=null){
            int mScore = extra.getInt("SCORE");
            int totalQuestion = extra.getInt("TOTAL");
            int correctAnswer = extra.getInt("CORRECT");
            level = extra.getInt("LEVEL");

            // Integer division truncates: 7 of 10 gives 70, 2 of 3 gives 66.
            porc = 100*correctAnswer/totalQuestion;


        // Set result to text view
        txtResultScore.setText(String.format("Pontuação: %d",mScore));
        getTxtResultQuestion.setText(String.format("Alcance: %d%%",porc));

        }
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(MainFinish.this, MainLevels.class);
                    startActivity(intent);
                }
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps LEVEL 1 to 4 to the matching quiz activity; MainActivity sends 1.
                switch (level){
                    case 1:
                        Intent intent = new Intent(MainFinish.this,MainActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(MainFinish.this,Main2Activity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(MainFinish.this,Main3Activity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(MainFinish.this,Main4Activity.class);
                        startActivity(intent4);
                        break;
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

        // Finishing here means returning from any activity opened by this screen never lands back
        // on it.
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        fundo.release();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; the level menu is then opened explicitly.
        super.onBackPressed();
        Intent intent = new Intent(MainFinish.this, MainLevels.class);
        startActivity(intent);
    }
}
