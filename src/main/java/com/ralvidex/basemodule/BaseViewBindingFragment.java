/*
 * Builds a fragment's view from the ViewBinding in its type argument through the shared
 * inflateBinding, using the three-argument inflate. binding is replaced each time onCreateView
 * runs, and onViewCreated hands the root to init.
 */
package com.ralvidex.basemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


/**
 * Fragment whose view is the ViewBinding named by the type argument, inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean). init(root) runs each time the view is created.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    protected VB binding;

    /**
     * Called once the binding exists, with its root. May run again when the view is recreated.
     */
    public abstract void init(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false returns the root unattached; the FragmentManager adds it to container itself.
        binding = BaseViewBindingActivity.inflateBinding(getClass(),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init gets the same root as binding.getRoot(), after the superclass has handled the view.
        init(view);
    }
}
