// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// runs a request. All granted: the request callback answers at once. Otherwise the system is asked
// (InvisibleFragment); on denial the explain callback runs once (its dialog asks again or ends),
// then, for permissions denied for good, the forward callback once (its dialog opens the settings
// page or ends); last the request callback gets the outcome.
package com.m7.imkfsdk.utils.permission.request;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.ExplainReasonCallback;
import com.m7.imkfsdk.utils.permission.callback.ForwardToSettingsCallback;
import com.m7.imkfsdk.utils.permission.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PermissionBuilder {

    private final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallback explainReasonCallback;
    private ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback requestCallback;
    private InvisibleFragment fragment;
    private boolean explained;
    private boolean forwarded;
    private boolean finished;

    public PermissionBuilder(FragmentActivity activity, Set<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallback callback) {
        explainReasonCallback = callback;
        return this;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        requestCallback = callback;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            finish();
            return;
        }
        fragment = InvisibleFragment.attach(activity, this, denied);
    }

    /** The system answered a request: continue with the explanation, the settings or the end. */
    void onSystemResult() {
        if (finished) {
            return;
        }
        List<String> denied = denied();
        if (denied.isEmpty()) {
            finish();
            return;
        }
        if (!explained) {
            explained = true;
            // Called without a null check, so once anything is denied, onExplainRequestReason must
            // have been set or this throws. The real PermissionX skips the explanation when no
            // callback is set.
            explainReasonCallback.onExplainReason(new ExplainScope(this), denied);
            return;
        }
        if (!forwarded) {
            List<String> never = new ArrayList<>();
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    never.add(permission);
                }
            }
            if (!never.isEmpty()) {
                forwarded = true;
                // Also called without a null check, so onForwardToSettings must be set when a
                // permission is denied for good. The real PermissionX goes straight to the result
                // when this callback is unset.
                forwardToSettingsCallback.onForwardToSettings(new ForwardScope(this), never);
                return;
            }
        }
        finish();
    }

    /** Back from the settings page. */
    void onSettingsResult() {
        finish();
    }

    void showReasonDialog(final List<String> shown, String message, String positiveText,
                          String negativeText, final boolean toSettings) {
        if (finished) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (toSettings) {
                            fragment.openSettings();
                        } else {
                            List<String> again = new ArrayList<>();
                            List<String> denied = denied();
                            for (String permission : shown) {
                                if (denied.contains(permission)) {
                                    again.add(permission);
                                }
                            }
                            if (again.isEmpty()) {
                                onSystemResult();
                            } else {
                                fragment.ask(again);
                            }
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish();
                    }
                })
                .show();
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (fragment != null) {
            fragment.removeSelf();
            fragment = null;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        requestCallback.onResult(denied.isEmpty(), granted, denied);
    }
}
