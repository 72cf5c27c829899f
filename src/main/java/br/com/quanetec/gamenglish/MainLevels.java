/*
 * Shows the level-selection screen, unlocks level buttons from a saved progress record, and
 * controls a looping background track. The record is one slash-separated string in a private app
 * file: LerScore reads it into scoreall, registerScore writes scoreall back, and onCreate parses
 * it into score and levelfree. onResume then attaches click listeners only to unlocked buttons and
 * sets the sound toggle from the "som" intent extra. Each level button passes the current sound
 * state on in that extra and finishes this screen.
 */
package br.com.quanetec.gamenglish;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainLevels extends AppCompatActivity {

    /**
     * levelbloqueado gets a listener only once every level is unlocked, and then it only shows a
     * message.
     */
    Button level1,level2,level3,level4,levelbloqueado;
    ImageButton com_som,sem_som;
    /**
     * Raw progress record in the form "scoretotal/<score>/level/<levelfree>"; it stays null when
     * no file could be read.
     */
    String scoreall;
    MediaPlayer fundo;
    Intent rlevels;
    String fileScore = "scoreHappyEnglish";
    TextView scoretotal;
    int score;
    /**
     * Highest unlocked tier taken from the record: 0 unlocks only level1, and 4 or more unlocks
     * every button.
     */
    int levelfree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_levels);

        level1 = (Button) findViewById(R.id.level1);
        level2 = (Button) findViewById(R.id.level2);
        level3 = (Button) findViewById(R.id.level3);
        level4 = (Button) findViewById(R.id.level4);
        levelbloqueado = (Button) findViewById(R.id.levelbloqueado);

        com_som = (ImageButton) findViewById(R.id.com_som);
        sem_som = (ImageButton) findViewById(R.id.sem_som);
        scoretotal = (TextView) findViewById(R.id.scoretotal);

        // The player is created once here and released in onDestroy, so onResume and the listeners
        // can start and pause it freely in between.
        fundo = MediaPlayer.create(this,R.raw.fundo);

        //pegar o score
        LerScore();

        // On first run, or after a read failure, a zero record is written so later launches find
        // the file.
        if(scoreall == null)
        {
            scoreall = "scoretotal/0/level/0";
            registerScore();
        }

        // Splitting "scoretotal/120/level/2" on "/" gives ["scoretotal","120","level","2"], so
        // index 1 is the score and index 3 is the unlocked tier.
        String[] item = null;
        item = scoreall.split("/");

        try {

            score = Integer.parseInt(item[1]);

            levelfree = Integer.parseInt(item[3]);

        }catch (NumberFormatException e)
        {
            // If a field is not numeric, the toast appears and any field not yet parsed keeps its
            // earlier value, which is 0 on a fresh activity.
            Toast.makeText(this, "Erro ao abrir, feche e abra novamente", Toast.LENGTH_SHORT).show();
        }

        scoretotal.setText("Score: "+score);
    }

    @Override
    protected void onResume() {
        super.onResume();



        //som------------------------------------------
        fundo.start();
        // Sound defaults to on each time the screen resumes; the extra checked below may turn it
        // off.
        fundo.setLooping(true);
        sem_som.setVisibility(View.INVISIBLE);
        com_som.setVisibility(View.VISIBLE);
        try
        {
            rlevels = getIntent();
            // With no "som" extra, som2 is null, so equals throws and the catch keeps the default
            // sound-on state.
            String som2 = rlevels.getStringExtra("som");
            if(som2.equals("off"))
            {
                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                fundo.pause();
            }else
            {
                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                fundo.start();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        //----------------------------------------------

        //level ficaram bloqueados ou não
        if(levelfree < 1)
        {
            // Each branch marks the locked buttons and attaches listeners only to the unlocked
            // ones. For example, levelfree 2 fails the first two tests, lands in the third branch
            // and enables levels 1 to 3.
            level2.setText("Bloqueado");
            level2.setBackgroundResource(R.drawable.button_color1);
            level3.setText("Bloqueado");
            level3.setBackgroundResource(R.drawable.button_color1);
            level4.setText("Bloqueado");
            level4.setBackgroundResource(R.drawable.button_color1);
            levelbloqueado.setText("Bloqueado");
            levelbloqueado.setBackgroundResource(R.drawable.button_color1);

            bt1();
        }else if(levelfree < 2)
        {
            level3.setText("Bloqueado");
            level3.setBackgroundResource(R.drawable.button_color3);
            level4.setText("Bloqueado");
            level4.setBackgroundResource(R.drawable.button_color3);
            levelbloqueado.setText("Bloqueado");
            levelbloqueado.setBackgroundResource(R.drawable.button_color1);

            bt1();
            bt2();
        }else if(levelfree < 3)
        {
            level4.setText("Bloqueado");
            level4.setBackgroundResource(R.drawable.button_color3);
            levelbloqueado.setText("Bloqueado");
            levelbloqueado.setBackgroundResource(R.drawable.button_color1);
            bt1();
            bt2();
            bt3();
        }else if(levelfree < 4)
        {
            levelbloqueado.setText("Bloqueado");
            levelbloqueado.setBackgroundResource(R.drawable.button_color1);
            bt1();
            bt2();
            bt3();
            bt4();
        }
        else//--------------ta liberado tudo----------------
        {
            // Tier 4 or above makes all four levels and the final button active.
            bt1();
            bt2();
            bt3();
            bt4();
            btbloqueado();
        }

        //som off on
        sem_som.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An INVISIBLE view receives no clicks, so only the visible toggle responds;
                // tapping it swaps the visibility and the playback state.
                sem_som.setVisibility(View.INVISIBLE);
                com_som.setVisibility(View.VISIBLE);
                fundo.start();
            }
        });

        com_som.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sem_som.setVisibility(View.VISIBLE);
                com_som.setVisibility(View.INVISIBLE);
                fundo.pause();
            }
        });

    }


    //mudar levels-------------------------
    public void bt1()
    {
        // Listeners are set again on every onResume, and setOnClickListener replaces the earlier
        // one, so taps do not stack.
        level1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent goactivity1 = new Intent(MainLevels.this,MainActivity.class);
                //passar o som on off
                if(fundo.isPlaying()){
                    // Carries the current playback state to the level screen in the same
                    // "on"/"off" form that this screen reads in onResume.
                    goactivity1.putExtra("som","on");
                }else{
                    goactivity1.putExtra("som","off");
                }
                startActivity(goactivity1);
                // Finishing this screen leads to onDestroy, which stops and releases the player.
                finish();
            }
        });
    }

    /**
     * Follows the same pattern as bt1 but opens the second level screen.
     */
    public void bt2()
    {

        level2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent goactivity2 = new Intent(MainLevels.this,Main2Activity.class);
                //passar o som on off
                if(fundo.isPlaying()){
                    goactivity2.putExtra("som","on");
                }else{
                    goactivity2.putExtra("som","off");
                }
                startActivity(goactivity2);
                finish();
            }
        });

    }

    public void bt3()
    {

        level3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent goactivity3 = new Intent(MainLevels.this,Main3Activity.class);
                //passar o som on off
                if(fundo.isPlaying()){
                    goactivity3.putExtra("som","on");
                }else{
                    goactivity3.putExtra("som","off");
                }
                startActivity(goactivity3);
                finish();
            }
        });
    }

    public void bt4()
    {

        level4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent goactivity4 = new Intent(MainLevels.this,Main4Activity.class);
                //passar o som on off
                if(fundo.isPlaying()){
                    goactivity4.putExtra("som","on");
                }else{
                    goactivity4.putExtra("som","off");
                }
                startActivity(goactivity4);
                finish();
            }
        });
    }

    public void btbloqueado()
    {
        // Called only from the all-unlocked branch of onResume.
        levelbloqueado.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Toast.makeText(MainLevels.this, "Parab\u00e9ns voc\u00ea terminou, aguarde por novas atualiza\u00e7\u00f5es!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //-------------------------------------------

    //iniciar activity
    @Override
    protected void onStart() {
        super.onStart();
    }

    //parar activity
    @Override
    protected void onStop() {
        super.onStop();
        // Pausing rather than stopping keeps the player usable when onResume calls start again.
        fundo.pause();
    }

    //destruir activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fundo.stop();
        // A released player cannot be used again, so this happens only when the activity is
        // destroyed.
        fundo.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and the start page is then opened explicitly
        // as the next screen.
        startActivity(new Intent(this,Start_Page.class));
    }

    /**
     * Reads the whole progress file into scoreall, joining its lines with no separator.
     */
    public void LerScore()
    {
        try
        {
            // A missing file throws FileNotFoundException, which is an IOException, so on first
            // run scoreall stays null and onCreate writes the default.
            FileInputStream f = openFileInput(fileScore);
            InputStreamReader is = new InputStreamReader(f);
            BufferedReader buffer = new BufferedReader(is);
            StringBuilder builder = new StringBuilder();
            String linha;

            while((linha = buffer.readLine()) != null)
            {
                builder.append(linha);
            }

            f.close();
            is.close();
            scoreall = builder.toString();

        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes scoreall to the same file and replaces any earlier content, since MODE_PRIVATE does
     * not append.
     */
    public void registerScore()
    {
        try
        {
            FileOutputStream f = openFileOutput(fileScore, MODE_PRIVATE);
            OutputStreamWriter escreve = new OutputStreamWriter(f);
            escreve.write(scoreall);
            // Closing the writer flushes its buffer into the file stream; without this the text
            // may never reach storage.
            escreve.close();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
