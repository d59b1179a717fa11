/*
 * Confirm dialog whose texts and listener are set through the setters before show(). onCreate,
 * which runs on first show, copies title and message into the layout and wires the two buttons to
 * the listener. Neither button dismisses the dialog, so the listener has to close it.
 */
package com.torvato.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvato.lib_base.R;

/**
 * A confirm dialog: title, message and the two bottom buttons, which report to the listener.
 */
public class BaseCommonDialog extends Dialog {
    private CharSequence title;
    private String message;
    private OnClickBottomListener onClickBottomListener;

    public BaseCommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_common_dialog);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(message);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // With no listener set, a tap does nothing, not even closing the dialog.
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegativeClick();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stores the title without calling super; it reaches the view in onCreate, so a call
        // after the first show changes nothing on screen.
        this.title = title;
    }

    public BaseCommonDialog setMessage(String message) {
        // Read only in onCreate, like the title; returning this allows chained setup.
        this.message = message;
        return this;
    }

    public BaseCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
