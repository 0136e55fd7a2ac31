package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TedPermission 2.x (not served here). Asks the system for the permissions not yet
 * granted, showing the rationale first where the system says one is due, and answers the listener.
 */
public class TedPermission {
    private final Context context;
    private String rationaleTitle;
    private String rationaleMessage;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setRationaleTitle(String title) {
        rationaleTitle = title;
        return this;
    }

    public TedPermission setRationaleMessage(String message) {
        rationaleMessage = message;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "TedPermission", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    List<String> stillDenied = denied();
                    if (stillDenied.isEmpty()) {
                        listener.onPermissionGranted();
                    } else {
                        listener.onPermissionDenied(stillDenied);
                    }
                });
        String[] request = denied.toArray(new String[0]);
        boolean rationale = false;
        for (String permission : request) {
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (rationale && rationaleMessage != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(rationaleTitle)
                    .setMessage(rationaleMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> launcher.launch(request))
                    .show();
        } else {
            launcher.launch(request);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
