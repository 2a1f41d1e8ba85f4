// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// the headless fragment that asks the system (requestPermissions) and opens the app's settings
// page for a PermissionBuilder.
package com.m7.imkfsdk.utils.permission.request;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class InvisibleFragment extends Fragment {

    private static final String TAG = "com.m7.imkfsdk.utils.permission.InvisibleFragment";
    private static final int REQUEST_PERMISSIONS = 0x3101;
    private static final int REQUEST_SETTINGS = 0x3102;

    private PermissionBuilder builder;
    private List<String> pending;

    public InvisibleFragment() {
    }

    static InvisibleFragment attach(FragmentActivity activity, PermissionBuilder builder, List<String> first) {
        InvisibleFragment fragment = new InvisibleFragment();
        fragment.builder = builder;
        fragment.pending = first;
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = TAG + System.identityHashCode(fragment);
        try {
            manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Called while the manager runs a transaction: add it on the next pass.
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated without its request: nothing to answer.
            removeSelf();
            return;
        }
        if (pending != null) {
            List<String> first = pending;
            pending = null;
            ask(first);
        }
    }

    void ask(List<String> permissions) {
        requestPermissions(permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        try {
            startActivityForResult(intent, REQUEST_SETTINGS);
        } catch (ActivityNotFoundException e) {
            if (builder != null) {
                builder.onSettingsResult();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS && builder != null) {
            builder.onSystemResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && builder != null) {
            builder.onSettingsResult();
        }
    }

    void removeSelf() {
        builder = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
