/*
 * Only sets the content view in onCreate; no state is saved or read here.
 */
package com.dev.module_old_photo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.module_old_photo.R;

/**
 * Hosts the old-photo home and, below it, the repair examples.
 */
public class HpLaoZhaoPianMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_lao_zhao_pian_main);
    }
}
