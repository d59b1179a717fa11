/*
 * Turns each change of the view model's current type into a start of the edit activity, passing
 * the type under the key start.
 */
package com.dev.module_old_photo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dev.module_old_photo.BR;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianMainBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * Old-photo home: each of the six entries sets the view model's current type, which opens the edit
 * screen in that mode.
 */
public class HpLaoZhaoPianMainFragment extends BaseMvvmFragment<FragmentHpLaoZhaoPianMainBinding, BaseViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_lao_zhao_pian_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        // Bound to the view's lifecycle owner, so the observer ends when the view is destroyed
        // rather than the fragment.
        viewModel.getCurrentType().observe(getViewLifecycleOwner(), type -> {
            Bundle bundle = new Bundle();
            // putInt unboxes type, so a null value posted here would throw.
            bundle.putInt("start", type);
            navigateToWithBundle(HpLaoZhaoPianEditActivity.class, bundle);
        });
    }
}
