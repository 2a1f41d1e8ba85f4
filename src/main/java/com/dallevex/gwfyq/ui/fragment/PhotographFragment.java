/*
 * A fragment whose layout comes from FragmentPhotographBinding. init is empty, so it adds no
 * listeners or behaviour.
 */
package com.dallevex.gwfyq.ui.fragment;

import android.view.View;

import com.dallevex.gwfyq.databinding.FragmentPhotographBinding;
import com.ralvidex.basemodule.BaseViewBindingFragment;

public class PhotographFragment extends BaseViewBindingFragment<FragmentPhotographBinding> {
    @Override
    public void init(View view) {
    }
}
