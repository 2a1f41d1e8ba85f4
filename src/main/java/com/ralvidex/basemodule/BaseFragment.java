package com.ralvidex.basemodule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of every page fragment. mActivity and mContext are set in onAttach, before the view and
 * init run. Its loading dialog is the activity's.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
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
