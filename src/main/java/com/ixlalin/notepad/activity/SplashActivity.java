/*
 * Shows a splash screen with a custom font for 1.5 seconds. It then opens the PIN screen when
 * pin_on is set, or NavigationActivity otherwise. Before creation it reads night_mode and applies
 * it as the app-wide night mode. The timer started in onCreate is cancelled in onDestroy.
 */
package com.ixlalin.notepad.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixlalin.notepad.R;

public class SplashActivity extends AppCompatActivity {

    public TextView studioName;
    public SharedPreferences preferences;
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        // Any value other than dark or light matches no case and leaves the default night mode
        // unchanged.
        String prefTheme = preferences.getString("night_mode", "light");

        switch (prefTheme) {
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        // Night mode is set before creating, so the splash is created once in the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        studioName = findViewById(R.id.studio_name);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/aroboto_regular.ttf");
        studioName.setTypeface(typeface);

        // One 1500 ms run with a 1000 ms interval; onTick may fire but does nothing, so only
        // onFinish matters.
        timer = new CountDownTimer(1500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent;
                // Read when the timer ends, not at creation, so the choice uses the value current
                // at that moment.
                boolean pin_on = preferences.getBoolean("pin_on", false);
                if (pin_on)
                    intent = new Intent(SplashActivity.this, PinActivity.class);
                else
                    intent = new Intent(SplashActivity.this, NavigationActivity.class);
                startActivity(intent);
                // Finishing removes the splash so Back does not return to it.
                finish();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Leaving the splash early opens no next screen.
        timer.cancel();
        super.onDestroy();
    }
}
