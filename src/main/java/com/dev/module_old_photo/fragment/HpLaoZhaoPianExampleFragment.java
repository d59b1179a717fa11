/*
 * Shows the three before-and-after pairs from mipmap resources in a vertical list. initView sets a
 * linear layout manager and an adapter over a copy of the pairs. Each row binds the first entry to
 * the old image and the second to the new one.
 */
package com.dev.module_old_photo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.module_old_photo.BR;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianExampleBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.viewModel.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The repair examples: each row is a photo before and after repair.
 */
public class HpLaoZhaoPianExampleFragment extends BaseMvvmFragment<FragmentHpLaoZhaoPianExampleBinding, BaseViewModel> {

    /**
     * Each inner array is {old, new}; convert depends on that order.
     */
    private final int[][] examples = {
            {R.mipmap.a_lzp_old_1, R.mipmap.a_lzp_new_1},
            {R.mipmap.a_lzp_old_2, R.mipmap.a_lzp_new_2},
            {R.mipmap.a_lzp_old_3, R.mipmap.a_lzp_new_3}};

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_lao_zhao_pian_example;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        binding.exampleRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A resizable copy, since Arrays.asList gives a fixed-size view of the array.
        binding.exampleRv.setAdapter(new BaseQuickAdapter<int[], BaseViewHolder>(R.layout.item_hp_lao_zhao_pian_example, new ArrayList<>(Arrays.asList(examples))) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, int[] item) {
                // setImageResource returns the holder, so both images are set in one chain.
                holder.setImageResource(R.id.example_old, item[0]).setImageResource(R.id.example_new, item[1]);
            }
        });
    }
}
