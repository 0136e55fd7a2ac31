package com.gun0912.tedpermission;

import java.util.List;

/** Stand-in for TedPermission (not served here): the answer to a permission check. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
