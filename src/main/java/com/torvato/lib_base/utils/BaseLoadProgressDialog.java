/*
 * Dialog that shows a fixed line of text, given at construction, while work runs; the caller must
 * dismiss it.
 */
package com.torvato.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvato.lib_base.R;

/**
 * A progress dialog with a line of text, shown while work runs.
 */
public class BaseLoadProgressDialog extends Dialog {
    private final String text;

    public BaseLoadProgressDialog(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_load_progress_dialog);
        // Done in onCreate, so from the first show the back key can't close it.
        setCancelable(false);
        ((TextView) findViewById(R.id.tvContent)).setText(text);
    }
}
