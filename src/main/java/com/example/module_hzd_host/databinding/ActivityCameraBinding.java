/*
 * Wraps activity_camera, whose root is itself the FragmentContainerView, so getRoot and container
 * are the same object. inflate builds the view tree and hands it to bind, and bind can also wrap a
 * tree built elsewhere.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_hzd_host.R;

/**
 * Binding for R.layout.activity_camera.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private ActivityCameraBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false uses it only to build layout params. The explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // A root that is not a FragmentContainerView fails this cast with ClassCastException. No
        // child lookup is needed.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new ActivityCameraBinding((FragmentContainerView) rootView, container);
    }
}
