/*
 * Shared base for the app's fragments: it captures the host activity and context when attached and
 * drops EventBus subscriptions on destroy. The loading dialog is handed on to the host.
 */
package com.ralvidex.basemodule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every page fragment. mActivity and mContext are set in onAttach, before the view and
 * init run. Its loading dialog is the activity's. A page that registered with EventBus is
 * unregistered when it is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach, so both are null before attachment. showLoadView and hideLoadView cast
        // mActivity to BaseActivity, so the page must be hosted by one.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, as in BaseActivity, so a page stops receiving events before
        // the framework tears it down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog of the activity the page is in.
     */
    public void showLoadView(String message) {
        ((BaseActivity) mActivity).showLoadView(message);
    }

    /**
     * Hides it again; safe to call more than once.
     */
    public void hideLoadView() {
        ((BaseActivity) mActivity).hideLoadView();
    }
}
