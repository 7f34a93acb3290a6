/*
 * Shows the explanation layout and opens BossRoom when its button is tapped, so the fight uses
 * whatever target CPSPage last stored.
 */
package com.example.final_project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ExplanationScreen extends AppCompatActivity {

    public int skipNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation_screen);

        Button preBoss = findViewById(R.id.buttonPreBoss);

        preBoss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap opens a new BossRoom, which reads the stored target afresh.
                startActivity(new Intent(ExplanationScreen.this, BossRoom.class));
            }

        });
    }
}
