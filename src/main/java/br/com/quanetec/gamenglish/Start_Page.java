/*
 * Shows the start layout and wires its one button so that a tap finishes this screen and opens
 * MainLevels; because this screen is finished, Back from the level screen does not return to it.
 */
package br.com.quanetec.gamenglish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Start page: its one button opens the level screen and finishes this page.
 */
public class Start_Page extends AppCompatActivity {

    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        btnStart = (Button) findViewById(R.id.btnStart);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close once control returns, so the
                // startActivity call below still runs.
                finish();
                Intent intent = new Intent(Start_Page.this, MainLevels.class);
                startActivity(intent);
            }
        });
    }
}
