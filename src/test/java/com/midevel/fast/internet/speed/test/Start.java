package com.midevel.fast.internet.speed.test;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: a tap on the launcher icon, the permissions granted on
 * the dialog, the splash run through; prints the screen reached. The stand-in config must be served
 * on 127.0.0.1:8765 (README, Start).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Host.answerPermissions(splash, true);
        Intent next = Host.nextScreen(splash, 30);
        System.out.println("Screen reached: " + (next == null ? splash.getClass().getSimpleName()
                : next.getComponent().getShortClassName()));
    }
}
