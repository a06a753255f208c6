package com.ixlalin.notepad.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.RecoveryFragment;

import app.ui.action.ForgotPassBackListener;
import app.ui.action.ForgotPassBackStackListener;

/**
 * Opened from the lock screen's forgot link. Hosts the recovery PIN screen; a correct recovery PIN
 * opens the main screen and finishes both this and the lock screen.
 */
public class ForgotPassActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow acts as Back, which returns to the lock screen.
        toolbar.setNavigationOnClickListener(new ForgotPassBackListener(this));
        getSupportFragmentManager().addOnBackStackChangedListener(new ForgotPassBackStackListener(this));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, RecoveryFragment.newInstance(true, false))
                .commit();
    }
}
