/*
 * Holds typed references to the views of module_filter_store_acitivity_layout, whose root is a
 * RelativeLayout. Those views include a title bar, two RecyclerViews, images, text views and a
 * frame container. The inflate overloads create the tree and delegate to bind. bind resolves nine
 * children by id in a fixed order and is the only caller of the private constructor, so every
 * field of a returned instance is non-null. If any child is absent, bind throws an exception
 * carrying that view's resource name instead of returning.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleFilterStoreAcitivityLayoutBinding implements ViewBinding {
    /**
     * The root returned by getRoot; unlike the public fields, it is not looked up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adFrameLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvCcd;

    @NonNull
    public final TextView tvSkin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so any view type carrying this id satisfies bind.
     */
    @NonNull
    public final View viewt;

    private ModuleFilterStoreAcitivityLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adFrameLayout, @NonNull ImageView ivBack,
            @NonNull ImageView ivBanner, @NonNull RelativeLayout rlTitleBar,
            @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCcd, @NonNull TextView tvSkin,
            @NonNull TextView tvTitle, @NonNull View viewt) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.rlTitleBar = rlTitleBar;
        this.rvCategory = rvCategory;
        this.rvCcd = rvCcd;
        this.tvSkin = tvSkin;
        this.tvTitle = tvTitle;
        this.viewt = viewt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFilterStoreAcitivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFilterStoreAcitivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that inflate returns the layout's own root for bind; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.module_filter_store_acitivity_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFilterStoreAcitivityLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id, so leaving the block early keeps the id of the first
        // missing view. For example, if tvSkin is absent, the exception message is the prefix
        // below followed by tvSkin's full resource name, and tvTitle and viewt are never searched.
        missingId: {
            id = R.id.adFrameLayout;
            FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rvCategory;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rvCcd;
            RecyclerView rvCcd = ViewBindings.findChildViewById(rootView, id);
            if (rvCcd == null) {
                break missingId;
            }

            id = R.id.tvSkin;
            TextView tvSkin = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewt;
            // Looked up as a plain View to match the field type; no widget-specific type is
            // required.
            View viewt = ViewBindings.findChildViewById(rootView, id);
            if (viewt == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a different root type throws ClassCastException
            // here even after all children were found. Several arguments share types, so their
            // order must match the constructor's.
            return new ModuleFilterStoreAcitivityLayoutBinding((RelativeLayout) rootView,
                    adFrameLayout, ivBack, ivBanner, rlTitleBar, rvCategory, rvCcd, tvSkin, tvTitle,
                    viewt);
        }
        // Converts the stored id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
