/*
 * Gives typed access to the image view and text view of item_skin_layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind finds ivSkin and then
 * tvSkinName by id, and calls the private constructor only when both exist.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ItemSkinLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSkin;

    @NonNull
    public final TextView tvSkinName;

    private ItemSkinLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSkin,
            @NonNull TextView tvSkinName) {
        this.rootView = rootView;
        this.ivSkin = ivSkin;
        this.tvSkinName = tvSkinName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkinLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root rather than the parent; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.item_skin_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkinLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the missing view. If ivSkin is
        // absent, the message reports ivSkin and tvSkinName is never searched.
        missingId: {
            id = R.id.ivSkin;
            ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
            if (ivSkin == null) {
                break missingId;
            }

            id = R.id.tvSkinName;
            TextView tvSkinName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinName == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though both children were found.
            return new ItemSkinLayoutBinding((ConstraintLayout) rootView, ivSkin, tvSkinName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
