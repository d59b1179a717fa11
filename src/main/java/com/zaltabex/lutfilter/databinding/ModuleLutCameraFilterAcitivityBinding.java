/*
 * Holds typed references to the views of module_lut_camera_filter_acitivity. These include a
 * CustomGPUImageView, progress bars, text overlays and two nested bindings for included
 * sub-layouts. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * child by id and builds the nested bindings from the included roots, then calls the private
 * constructor, so a returned instance has every field filled. The first absent view stops bind
 * with an exception naming its resource id. The root ConstraintLayout is held twice, as rootView
 * and as clRoot.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.camera.ui.CustomGPUImageView;

public final class ModuleLutCameraFilterAcitivityBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same object bind stores in clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraShutter;

    @NonNull
    public final ConstraintLayout clPreview;

    /**
     * Filled by casting the root itself rather than by an id lookup, so clRoot and getRoot()
     * return the same view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomGPUImageView gpuimage;

    /**
     * A binding object rather than a view, built from the view with id include_filter_cl; the
     * included layout's children are reached through it.
     */
    @NonNull
    public final IncludeSettingFilterLayoutBinding includeFilterCl;

    /**
     * A binding built from the view with id include_filter_intensity_cl, giving typed access to
     * that included layout's children.
     */
    @NonNull
    public final IncludeSettingFilterIntensityLayoutBinding includeFilterIntensityCl;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivPicBg;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivTools;

    /**
     * Holds a TextView, and bind looks it up with that type.
     */
    @NonNull
    public final TextView ivTs;

    /**
     * Bound to the view whose id is layout; bind stores it through the local variable layout2.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ProgressBar pbFilterLoading;

    @NonNull
    public final ProgressBar pbPreviewLoading;

    @NonNull
    public final ConstraintLayout picConstraint;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvWaterLocal;

    @NonNull
    public final TextView tvWaterTime;

    @NonNull
    public final TextView tvZoom;

    /**
     * Private, so instances come only from bind, after all of its lookups have succeeded.
     */
    private ModuleLutCameraFilterAcitivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cameraShutter, @NonNull ConstraintLayout clPreview,
            @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout container,
            @NonNull CustomGPUImageView gpuimage,
            @NonNull IncludeSettingFilterLayoutBinding includeFilterCl,
            @NonNull IncludeSettingFilterIntensityLayoutBinding includeFilterIntensityCl,
            @NonNull ImageView ivFilter, @NonNull ImageView ivFrame, @NonNull ImageView ivLine,
            @NonNull ImageView ivMine, @NonNull ImageView ivPicBg, @NonNull ImageView ivPreview,
            @NonNull ImageView ivTools, @NonNull TextView ivTs, @NonNull ConstraintLayout layout_2,
            @NonNull ProgressBar pbFilterLoading, @NonNull ProgressBar pbPreviewLoading,
            @NonNull ConstraintLayout picConstraint, @NonNull TextView tvFilter,
            @NonNull TextView tvWaterLocal, @NonNull TextView tvWaterTime,
            @NonNull TextView tvZoom) {
        this.rootView = rootView;
        this.cameraShutter = cameraShutter;
        this.clPreview = clPreview;
        this.clRoot = clRoot;
        this.container = container;
        this.gpuimage = gpuimage;
        this.includeFilterCl = includeFilterCl;
        this.includeFilterIntensityCl = includeFilterIntensityCl;
        this.ivFilter = ivFilter;
        this.ivFrame = ivFrame;
        this.ivLine = ivLine;
        this.ivMine = ivMine;
        this.ivPicBg = ivPicBg;
        this.ivPreview = ivPreview;
        this.ivTools = ivTools;
        this.ivTs = ivTs;
        this.layout_2 = layout_2;
        this.pbFilterLoading = pbFilterLoading;
        this.pbPreviewLoading = pbPreviewLoading;
        this.picConstraint = picConstraint;
        this.tvFilter = tvFilter;
        this.tvWaterLocal = tvWaterLocal;
        this.tvWaterTime = tvWaterTime;
        this.tvZoom = tvZoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLutCameraFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLutCameraFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects,
        // not the parent; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.module_lut_camera_filter_acitivity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLutCameraFilterAcitivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before every lookup, so after a break it holds the first missing view in
        // this order. For example, if both ivMine and tvZoom are absent, only ivMine is reported.
        missingId: {
            id = R.id.cameraShutter;
            ImageView cameraShutter = ViewBindings.findChildViewById(rootView, id);
            if (cameraShutter == null) {
                break missingId;
            }

            id = R.id.clPreview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, before
            // container and the later views are checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gpuimage;
            CustomGPUImageView gpuimage = ViewBindings.findChildViewById(rootView, id);
            if (gpuimage == null) {
                break missingId;
            }

            id = R.id.include_filter_cl;
            // Fetched as a plain View because it serves only as the root handed to the nested
            // binding's bind.
            View includeFilterCl = ViewBindings.findChildViewById(rootView, id);
            if (includeFilterCl == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, so it runs before ivFilter
            // and the later lookups.
            IncludeSettingFilterLayoutBinding binding_includeFilterCl = IncludeSettingFilterLayoutBinding.bind(includeFilterCl);

            id = R.id.include_filter_intensity_cl;
            View includeFilterIntensityCl = ViewBindings.findChildViewById(rootView, id);
            if (includeFilterIntensityCl == null) {
                break missingId;
            }
            // Built the same way from the intensity layout's root, before the image views below
            // are looked up.
            IncludeSettingFilterIntensityLayoutBinding binding_includeFilterIntensityCl = IncludeSettingFilterIntensityLayoutBinding.bind(includeFilterIntensityCl);

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivFrame == null) {
                break missingId;
            }

            // The resource id is iv_line while the local and the field use ivLine.
            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ivMine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ivPicBg;
            ImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPicBg == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ivTools;
            ImageView ivTools = ViewBindings.findChildViewById(rootView, id);
            if (ivTools == null) {
                break missingId;
            }

            id = R.id.ivTs;
            TextView ivTs = ViewBindings.findChildViewById(rootView, id);
            if (ivTs == null) {
                break missingId;
            }

            // The resource id is layout; the value goes into the field layout_2.
            id = R.id.layout;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.pbFilterLoading;
            ProgressBar pbFilterLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbFilterLoading == null) {
                break missingId;
            }

            id = R.id.pbPreviewLoading;
            ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbPreviewLoading == null) {
                break missingId;
            }

            id = R.id.picConstraint;
            ConstraintLayout picConstraint = ViewBindings.findChildViewById(rootView, id);
            if (picConstraint == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvWaterLocal;
            TextView tvWaterLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterLocal == null) {
                break missingId;
            }

            id = R.id.tvWaterTime;
            TextView tvWaterTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterTime == null) {
                break missingId;
            }

            id = R.id.tvZoom;
            TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
            if (tvZoom == null) {
                break missingId;
            }

            // The root is cast again for rootView. Many arguments share types (seven ImageViews,
            // five TextViews, several ConstraintLayouts), so their order must match the
            // constructor's parameters; a swap would compile but bind the wrong view.
            return new ModuleLutCameraFilterAcitivityBinding((ConstraintLayout) rootView,
                    cameraShutter, clPreview, clRoot, container, gpuimage,
                    binding_includeFilterCl, binding_includeFilterIntensityCl, ivFilter, ivFrame,
                    ivLine, ivMine, ivPicBg, ivPreview, ivTools, ivTs, layout2, pbFilterLoading,
                    pbPreviewLoading, picConstraint, tvFilter, tvWaterLocal, tvWaterTime, tvZoom);
        }
        // Converts the numeric id into its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
