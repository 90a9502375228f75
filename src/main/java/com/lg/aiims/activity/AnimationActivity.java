package com.lg.aiims.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's toolbar screens. It only supplies the AppCompat support action bar
 * (setSupportActionBar/getSupportActionBar) that its subclasses use.
 */
public class AnimationActivity extends AppCompatActivity {
}
