/*
 * Shows a full-screen dialog with a text message, a close icon and a confirm button. The
 * constructor only stores the message. onCreate sets the layout, resizes the window and calls
 * initView, which fills in the text and attaches the click handlers. The confirm tap first
 * dismisses the dialog while isAutoDismiss holds, then forwards the clicked view to any listener
 * given through setConfirmListener.
 */
package com.ll.permission_down;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionAfterDialog extends Dialog {
    private String content;
    private TextView tvContent;
    private TextView tvConfirm;

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private boolean isAutoDismiss = true;

    public PermissionAfterDialog(Context context, String content) {
        super(context, R.style.StyleBaseDialog);
        this.content = content;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_after);

        // Stretch the dialog window over the whole screen
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // This must run after setContentView, because findViewById searches the inflated layout
        // and would return null before it.
        initView();

    }

    private void initView() {
        tvContent = findViewById(R.id.tvContent);
        tvConfirm = findViewById(R.id.tvConfirm);

        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());

        tvContent.setText(content);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before the callback, so the listener runs while the dialog is
                // already closing. With no listener set, the tap only closes the dialog.
                if (isAutoDismiss) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });


    }
}
