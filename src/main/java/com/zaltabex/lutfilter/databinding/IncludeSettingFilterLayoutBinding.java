/*
 * Binds the filter settings layout. Both inflate overloads create the views and end in bind, which
 * finds the three child views by id and exposes them beside the root. bind is the one place that
 * validates the hierarchy: a child absent from the layout makes it throw with that id's resource
 * name, so no instance ever holds a null view.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class IncludeSettingFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ConstraintLayout filterProgressCl;

    @NonNull
    public final TextView filterProgressHintTv;

    @NonNull
    public final ConstraintLayout filterSettingCl;

    private IncludeSettingFilterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout filterProgressCl,
            @NonNull TextView filterProgressHintTv, @NonNull ConstraintLayout filterSettingCl) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.filterProgressCl = filterProgressCl;
        this.filterProgressHintTv = filterProgressHintTv;
        this.filterSettingCl = filterSettingCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSettingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout parameters have nothing to be generated
        // against, so the caller must give the view parameters when adding it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSettingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added separately so that the returned view is always the layout root.
        // Passing true would make inflate return parent, and bind would cast and search the parent
        // instead.
        View root = inflater.inflate(R.layout.include_setting_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSettingFilterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a forward jump: every failed lookup breaks out with id still
        // holding the view it wanted.
        missingId: {
            // constraint is the root cast once more, not a separate child. A root of any other
            // type fails here.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.filter_progress_cl;
            ConstraintLayout filterProgressCl = ViewBindings.findChildViewById(rootView, id);
            if (filterProgressCl == null) {
                break missingId;
            }

            id = R.id.filter_progress_hint_tv;
            TextView filterProgressHintTv = ViewBindings.findChildViewById(rootView, id);
            if (filterProgressHintTv == null) {
                break missingId;
            }

            id = R.id.filter_setting_cl;
            ConstraintLayout filterSettingCl = ViewBindings.findChildViewById(rootView, id);
            if (filterSettingCl == null) {
                break missingId;
            }

            return new IncludeSettingFilterLayoutBinding((ConstraintLayout) rootView, constraint,
                    filterProgressCl, filterProgressHintTv, filterSettingCl);
        }
        // The id left by the failed lookup becomes a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
