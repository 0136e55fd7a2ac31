package com.midevel.fast.internet.speed.test.midevel_activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class BaseActivity extends AppCompatActivity {

    // Set Portrait Mode on All Activities
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Enable Edge-to-Edge display
        EdgeToEdge.enable(this);

        // Enable Dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        //Set Orientation Portrait Mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Orientation, night mode and edge-to-edge are set before super.onCreate so the first
        // layout pass already uses them.
        super.onCreate(savedInstanceState);
    }

}
