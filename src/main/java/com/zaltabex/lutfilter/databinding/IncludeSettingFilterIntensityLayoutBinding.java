/*
 * View binding for the filter-intensity layout. inflate creates the layout's views and hands the
 * root to bind, which finds each required child by id and keeps it in a final field for callers to
 * read. The constructor is private, so instances come only from inflate or bind. A child missing
 * from the hierarchy makes bind throw, naming the resource it could not find.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class IncludeSettingFilterIntensityLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final TextView filterProgressTv;

    @NonNull
    public final ImageView hideImg;

    @NonNull
    public final SeekBar sbFilter;

    private IncludeSettingFilterIntensityLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraint, @NonNull TextView filterProgressTv,
            @NonNull ImageView hideImg, @NonNull SeekBar sbFilter) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.filterProgressTv = filterProgressTv;
        this.hideImg = hideImg;
        this.sbFilter = sbFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSettingFilterIntensityLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSettingFilterIntensityLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand keeps root the layout's
        // own root. With true, inflate would return parent instead, and bind would search the
        // wrong view.
        View root = inflater.inflate(R.layout.include_setting_filter_intensity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSettingFilterIntensityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break out of this block leaves the id
        // of the first missing view for the message below. The views are checked in field order.
        missingId: {
            // The root itself serves as constraint, so both fields hold the same view. A root of
            // another type fails this cast with ClassCastException before any child is looked up.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.filter_progress_tv;
            TextView filterProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (filterProgressTv == null) {
                break missingId;
            }

            id = R.id.hide_img;
            ImageView hideImg = ViewBindings.findChildViewById(rootView, id);
            if (hideImg == null) {
                break missingId;
            }

            id = R.id.sbFilter;
            SeekBar sbFilter = ViewBindings.findChildViewById(rootView, id);
            if (sbFilter == null) {
                break missingId;
            }

            return new IncludeSettingFilterIntensityLayoutBinding((ConstraintLayout) rootView,
                    constraint, filterProgressTv, hideImg, sbFilter);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
