// Stand-in for XXPermissions (com.hjq.permissions, not served by Maven): only the members the app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) { }
}
