/*
 * Runs a timed boss fight whose health is the "clicks" value that CPSPage stores in the default
 * shared preferences. Each tap on the image button lowers that health by one. The first tap starts
 * a ten-second countdown. Bringing health to zero opens WinLosePage, while the countdown ending
 * with health left opens LosePage. The click listener and the timer callbacks share healthPool,
 * control and btnControl.
 */
package com.example.final_project;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BossRoom extends AppCompatActivity {

    /**
     * Taps still needed to win; it starts at the stored target and never goes below zero.
     */
    public int healthPool;
    /**
     * It is 0 until the first counted tap and 1 afterwards, so the countdown is only created once.
     */
    public int control = 0;

    /**
     * Set once the fight is over, either by timeout or by the boss's death; after that, taps no
     * longer change health.
     */
    public boolean btnControl = false;

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_room);

        ImageButton imageButton = findViewById(R.id.imageButton);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        final TextView health = findViewById(R.id.textViewHealth);

        final TextView time = findViewById(R.id.textViewTimeRe);


        // If no target was ever stored, the default 0 means the first tap wins at once: the
        // decrement is skipped and the zero check opens WinLosePage.
        healthPool = sharedPreferences.getInt("clicks", 0);
        health.setText("Click " + healthPool + " times to kill Boss");


        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // the first click starts the 10 second fight
                if(control == 0){
                    timer = new CountDownTimer(10000, 1000) {
                        public void onTick(long millisUntilFinished) {

                            // Integer division truncates, so 9,999 ms left shows as 9.
                            time.setText("Seconds Remaining " + millisUntilFinished / 1000); }

                        public void onFinish() {
                            time.setText("done!");
                            btnControl = true;
                            // Health of 0 here means a tap already opened the win screen, so no
                            // lose screen follows.
                            if(healthPool != 0){
                                startActivity(new Intent(BossRoom.this, LosePage.class));
                            }
                        }
                    }.start();
                }

                if(!btnControl){
                    control = 1;
                    if(healthPool > 0){
                        healthPool--;
                    }
                    health.setText("Click " + healthPool + " times to kill Boss");

                    if(healthPool == 0){
                        // The boss is dead: later clicks no longer lower health.
                        btnControl = true;
                        startActivity(new Intent(BossRoom.this, WinLosePage.class));
                    }
                }

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the fight stops its timer, so it can't open the lose screen later.
        if(timer != null){
            timer.cancel();
        }
    }

}
