package com.lg.aiims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.aiims.R;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * First-run welcome screen. SplashActivity starts this class directly (not an AndroidAnnotations
 * `_` class), so it sets up its own view. Continuing records the "welcomeNote" preference, which
 * SplashActivity checks for null, and opens the sign-in screen.
 */
public class TutorialActivity extends AnimationActivity implements View.OnClickListener {
    private static final Logger logger = LoggerFactory.getLogger(TutorialActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_tutorial);
        Button startButton = findViewById(R.id.tutorialStartButton);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tutorialStartButton) {
            // Any non-null value counts as seen. It is saved before finish() so that later
            // launches skip this screen.
            LGPreferences.save("welcomeNote", "true");
            Intent intent = new Intent(getApplicationContext(), HomeActivity_.class);
            startActivity(intent);
            // finish() keeps back from returning to the welcome screen.
            finish();
        }
    }
}
