/*
 * Shows a help screen that matches the repair variant passed in the "start" extra: values 1 to 4
 * share one image and section, 5 and 6 each have their own, and any other value shows nothing
 * extra.
 */
package com.dev.module_old_photo.activity;

import android.view.View;

import com.dev.module_old_photo.R;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianExplainBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.viewModel.BaseViewModel;

public class HpLaoZhaoPianExplainActivity extends BaseMvvmActivity<ActivityHpLaoZhaoPianExplainBinding, BaseViewModel> {

    private int start;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_lao_zhao_pian_explain;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // A missing extras bundle throws here and is swallowed, leaving the default layout. A
            // missing key reads as 0 and matches no case.
            start = getIntent().getExtras().getInt("start");
            switch (start) {
                case 1:
                case 2:
                case 3:
                case 4:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_1);
                    binding.explainLl1.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_2);
                    binding.explainLl2.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_3);
                    binding.explainLl3.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
