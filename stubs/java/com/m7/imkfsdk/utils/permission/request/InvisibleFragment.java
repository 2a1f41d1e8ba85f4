// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// the headless fragment that asks the system (requestPermissions) and opens the app's settings
// page for a PermissionBuilder.
package com.m7.imkfsdk.utils.permission.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class InvisibleFragment extends Fragment {

    private static final int REQUEST = 0x3101;

    private PermissionBuilder builder;
    private List<String> first;

    static InvisibleFragment attach(FragmentActivity activity, PermissionBuilder builder, List<String> first) {
        InvisibleFragment fragment = new InvisibleFragment();
        fragment.builder = builder;
        fragment.first = first;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ask(first);
    }

    void ask(List<String> permissions) {
        requestPermissions(permissions.toArray(new String[0]), REQUEST);
    }

    void openSettings() {
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)), REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        builder.onSystemResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        builder.onSettingsResult();
    }

    void removeSelf() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
