/*
 * Handles the result of the CALL_PHONE request from HomeMeFragment's customer-service row. A grant
 * opens the dialer with the UserModel number. A denial shows a toast, and a permanent denial also
 * opens the permission settings page.
 */
package com.rensatia.skits.ui.fragment;

import androidx.annotation.NonNull;

import com.zenlenix.model.UserModel;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import toast.ToastUtils;

public class CallPermissionListener  implements OnPermissionCallback {
    private final HomeMeFragment fragment;
    public CallPermissionListener(HomeMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            ToastUtils.show("被永久拒绝授权，请手动授予权限");
            XXPermissions.startPermissionActivity(fragment.getHostContext(), permissions);
        } else {
            ToastUtils.show("权限被拒绝");
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // Dials whether or not allGranted is true, since HomeMeFragment requests only CALL_PHONE.
        HomeMeFragment.dialPhone(fragment.getHostContext(), UserModel.getInstance().getKefuPhone());
    }
}
