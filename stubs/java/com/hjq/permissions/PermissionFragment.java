// Stand-in for the XXPermissions library (com.hjq.permissions): the headless fragment that asks
// the system for the missing permissions (requestPermissions), then opens the all-files access
// page for MANAGE_EXTERNAL_STORAGE on Android 11+, and reports the outcome to the callback.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST = 0x1021;

    private List<String> requested;
    private OnPermissionCallback callback;

    static void launch(FragmentActivity activity, List<String> requested, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = requested;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        List<String> asking = new ArrayList<>();
        for (String permission : requested) {
            if (XXPermissions.isSpecial(permission) || XXPermissions.isGranted(context, permission)) {
                continue;
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // Below Android 11 all-files access means the two storage permissions.
                asking.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                asking.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                asking.add(permission);
            }
        }
        if (asking.isEmpty()) {
            requestSpecial();
        } else {
            requestPermissions(asking.toArray(new String[0]), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestSpecial();
    }

    private void requestSpecial() {
        Context context = requireContext();
        for (String permission : requested) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(context, permission)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())), REQUEST);
                return;
            }
        }
        finishRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finishRequest();
    }

    private void finishRequest() {
        FragmentActivity activity = requireActivity();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.report(activity, requested, callback);
    }
}
