/*
 * Content and PermissionParis are fixed at construction and applied in onCreate on first show. The
 * listeners are read only at click time, so they may be set before or after show. Either button
 * dismisses the dialog and then calls its listener, if any, with the clicked view.
 */
package com.ll.permission_down;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.permission_down.data.PermissionParis;

/**
 * Full-screen dialog that explains a permission before the system request: icon, name and
 * description from a PermissionParis (or the caller's own text), with cancel and confirm buttons.
 */
public class PermissionPreviewDialog extends Dialog {
    private PermissionParis paris;
    private String content;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public PermissionPreviewDialog(Context context, PermissionParis paris) {
        this(context, paris, "");
    }

    public PermissionPreviewDialog(Context context, PermissionParis paris, String content) {
        super(context, R.style.StyleBaseDialog);
        this.paris = paris;
        this.content = content;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_preview);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from a copy of the current attributes keeps the theme's other window settings;
        // only the offset and size change.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Back and outside taps cannot close the dialog, so one of the two buttons is the only way
        // out.
        setCancelable(false);

        initView();
    }

    private void initView() {
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);

        ivIcon.setImageResource(paris.getRes());
        tvTitle.setText(paris.getName());
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null content
        // also falls back to the description of paris.
        tvContent.setText(TextUtils.isEmpty(content) ? paris.getDescription() : content);
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            // Dismissing first means that the listener opens the next dialog or the system request
            // with this one already gone.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }
}
