/*
 * Measures how many times the player can tap in ten seconds and turns that count into the boss's
 * health. The first tap on the clicker starts a countdown, and taps are counted until it ends.
 * Each difficulty button scales the current count and writes it under "clicks" in the default
 * shared preferences, where BossRoom reads it; the last button pressed wins. A fourth button moves
 * on to ExplanationScreen.
 */
package com.example.final_project;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class  CPSPage extends AppCompatActivity {

    /**
     * Taps made before the countdown ended. The difficulty buttons read it whenever they are
     * pressed, so choosing early stores a smaller target.
     */
    public int clickCount = 0;
    public double clickCalc;

    /**
     * Becomes true when the countdown finishes and stays true, which freezes clickCount for this
     * screen.
     */
    public boolean btnControl = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_p_s_page);

        Button clicker = findViewById(R.id.CPSButton);
        Button easyBtn = findViewById(R.id.buttonEasy);
        Button medBtn = findViewById(R.id.buttonMed);
        Button hardBtn = findViewById(R.id.buttonHard);
        Button page3Btn = findViewById(R.id.buttonForPage3);
        final TextView outPut = findViewById(R.id.clickCount);

        final TextView time = findViewById(R.id.textViewTimer);

        final TextView dif = findViewById(R.id.textViewDif);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        clicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // the first click starts the 10 second measurement
                if(clickCount == 0){
                    // Only one timer starts, because this same first tap also raises clickCount to
                    // 1.
                    new CountDownTimer(10000, 1000) {
                        public void onTick(long millisUntilFinished) {

                            time.setText("Seconds Remaining " + millisUntilFinished / 1000); }

                        public void onFinish() {
                            time.setText("done!");
                            btnControl = true;
                        }
                    }.start();
                }

                if(!btnControl){
                    clickCount++;
                }
                // The label is refreshed even after time is up, showing the frozen count.
                outPut.setText("You have clicked " + clickCount + " times.");


            }

        });

        easyBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dif.setText("Difficulty is set to Easy");

                // Example: 20 taps give 10.0, stored as 10; 21 taps give 10.5, which the cast
                // truncates to 10.
                clickCalc = clickCount*.5;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("clicks", (int)clickCalc);
                // commit writes synchronously, so the value is saved before the next screen can
                // read it.
                editor.commit();


            }

        });

        medBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dif.setText("Difficulty is set to Medium");

                // Example: 20 taps give 16.0, stored as 16; 21 taps give 16.8, stored as 16.
                clickCalc = clickCount*.8;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("clicks", (int)clickCalc);
                editor.commit();

            }

        });

        hardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dif.setText("Difficulty is set to Hard");

                // Dividing instead of multiplying makes the target larger than the tap count: 20
                // taps give about 21.05, stored as 21.
                clickCalc = clickCount/.95;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("clicks", (int)clickCalc);
                editor.commit();

            }

        });

        page3Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(CPSPage.this, ExplanationScreen.class));
            }

        });

    }

}
