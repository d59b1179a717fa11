/*
 * Binds a layout whose root is a single ImageView with no children. bind therefore has no ids to
 * look up: it only checks for null and casts. inflate creates the view, optionally adds it to the
 * parent, and wraps it.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.lutfilter.R;

public final class ViewTopBarTypeBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ViewTopBarTypeBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopBarTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopBarTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the ImageView itself and not the parent.
        View root = inflater.inflate(R.layout.view_top_bar_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopBarTypeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails this cast with ClassCastException.
        return new ViewTopBarTypeBinding((ImageView) rootView);
    }
}
