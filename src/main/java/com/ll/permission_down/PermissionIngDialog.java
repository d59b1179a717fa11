/*
 * Shows a full-screen dialog describing one permission. Its icon, title and description are all
 * taken from the PermissionParis passed to the constructor. onCreate sets the layout, stretches
 * the window and then calls initView to bind those three values. Because paris is read only at
 * that point, it must be non-null by the time the dialog is first shown.
 */
package com.ll.permission_down;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.permission_down.data.PermissionParis;

public class PermissionIngDialog extends Dialog {
    private PermissionParis paris;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private boolean isAutoDismiss = true;

    public PermissionIngDialog(Context context, PermissionParis paris) {
        super(context, R.style.StyleBaseDialog);
        this.paris = paris;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_ing);

        // Stretch the dialog window over the whole screen
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the style's other window settings; only the offset
        // and size below are replaced.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        initView();

    }

    private void initView() {
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);

        // The value from getRes is passed to setImageResource, so it must be a valid drawable
        // resource id or inflation of the image fails.
        ivIcon.setImageResource(paris.getRes());
        tvTitle.setText(paris.getName());
        tvContent.setText(paris.getDescription());

    }
}
