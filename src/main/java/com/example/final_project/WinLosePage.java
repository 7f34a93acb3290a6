/*
 * Shown after the boss is beaten; its one button opens CPSPage for another round.
 */
package com.example.final_project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class WinLosePage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_lose_page);

        Button cpsBtn = findViewById(R.id.buttonForCps);

        cpsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new CPSPage starts with zero taps and no timer running, so the player measures
                // again.
                startActivity(new Intent(WinLosePage.this, CPSPage.class));
            }

        });
    }
}
