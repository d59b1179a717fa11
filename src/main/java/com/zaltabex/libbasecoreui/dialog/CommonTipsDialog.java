/*
 * Tips dialog in the StyleBaseDialog theme whose title and button texts are fixed at construction.
 * The listeners and the auto-dismiss switch are plain fields read at click time, so they can be
 * set before or after show. onCreate fills the layout and wires both buttons the same way: dismiss
 * first when auto dismiss is on, then call the listener.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvevo.lib_jtkj_common.R;

/**
 * A tips dialog with a title and two buttons; each button reports to its listener and, with auto
 * dismiss, closes the dialog first.
 */
public class CommonTipsDialog extends Dialog {
    private final String title;
    private final String cancelText;
    private final String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    /**
     * On by default; when off, taps leave the dialog open and closing it is up to the listeners.
     */
    private boolean isAutoDismiss = true;

    public CommonTipsDialog(Context context, String title, String cancelText, String confirmText) {
        super(context, R.style.StyleBaseDialog);
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        isAutoDismiss = autoDismiss;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips_layout);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(v -> {
            // Dismissal comes before the listener, so the listener runs with this dialog already
            // closing.
            if (isAutoDismiss) {
                dismiss();
            }
            // A button without a listener still closes the dialog when auto dismiss is on.
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (isAutoDismiss) {
                dismiss();
            }
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }
}
