// Stand-in for the XXPermissions library (com.hjq.permissions): the headless fragment that asks
// the system for the missing permissions (requestPermissions), then opens the all-files access
// page for MANAGE_EXTERNAL_STORAGE on Android 11+, and reports the outcome to the callback.
package com.hjq.permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_PERMISSIONS = 0x1021;
    private static final int REQUEST_SPECIAL = 0x1022;

    private List<String> requested;
    private OnPermissionCallback callback;
    private boolean started;

    public PermissionFragment() {
    }

    static void launch(FragmentActivity activity, List<String> requested, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = requested;
        fragment.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = TAG + System.identityHashCode(fragment);
        try {
            manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Called while the manager runs a transaction: add it on the next pass.
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null || requested == null) {
            // Recreated without a caller (the process or activity was restarted): nothing to report.
            removeSelf();
            return;
        }
        if (!started) {
            started = true;
            requestNormal();
        }
    }

    private void requestNormal() {
        Context context = requireContext();
        List<String> asking = new ArrayList<>();
        for (String permission : requested) {
            if (XXPermissions.isSpecial(permission) || XXPermissions.isGranted(context, permission)) {
                continue;
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // Below Android 11 all-files access means the two storage permissions.
                addOnce(asking, Manifest.permission.READ_EXTERNAL_STORAGE);
                addOnce(asking, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                addOnce(asking, permission);
            }
        }
        if (asking.isEmpty()) {
            requestSpecial();
        } else {
            requestPermissions(asking.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            requestSpecial();
        }
    }

    private void requestSpecial() {
        Context context = getContext();
        if (context == null) {
            finishRequest();
            return;
        }
        boolean needed = false;
        for (String permission : requested) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(context, permission)) {
                needed = true;
                break;
            }
        }
        if (!needed) {
            finishRequest();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_SPECIAL);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_SPECIAL);
            } catch (ActivityNotFoundException none) {
                finishRequest();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            finishRequest();
        }
    }

    private void finishRequest() {
        OnPermissionCallback target = callback;
        callback = null;
        FragmentActivity activity = getActivity();
        removeSelf();
        if (target != null && activity != null) {
            XXPermissions.report(activity, requested, target, activity);
        }
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static void addOnce(List<String> list, String permission) {
        if (!list.contains(permission)) {
            list.add(permission);
        }
    }
}
