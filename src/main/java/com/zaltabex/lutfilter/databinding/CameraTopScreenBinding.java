/*
 * Holds typed references to the views of the camera_top_screen layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. It looks
 * up each required child by id and creates the instance through the private constructor. All
 * fields are final and set once, and a missing child makes bind throw rather than return a partly
 * filled object.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class CameraTopScreenBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; bind passes the same object here and to constraint,
     * so the two fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraAuxiliaryLine;

    @NonNull
    public final ImageView cameraCountTime;

    @NonNull
    public final ImageView cameraFlash;

    @NonNull
    public final ImageView cameraRatio;

    @NonNull
    public final ImageView cameraSwitch;

    /**
     * Not found by id: bind fills this field by casting the root view itself.
     */
    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final Flow navFlow;

    @NonNull
    public final ImageView point1;

    @NonNull
    public final ImageView point2;

    @NonNull
    public final ImageView point3;

    @NonNull
    public final ImageView point4;

    @NonNull
    public final RecyclerView rvBar;

    /**
     * Private, so bind is the only way to create an instance, and its null checks guarantee every
     * field it passes is non-null.
     */
    private CameraTopScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cameraAuxiliaryLine, @NonNull ImageView cameraCountTime,
            @NonNull ImageView cameraFlash, @NonNull ImageView cameraRatio,
            @NonNull ImageView cameraSwitch, @NonNull ConstraintLayout constraint,
            @NonNull Flow navFlow, @NonNull ImageView point1, @NonNull ImageView point2,
            @NonNull ImageView point3, @NonNull ImageView point4, @NonNull RecyclerView rvBar) {
        this.rootView = rootView;
        this.cameraAuxiliaryLine = cameraAuxiliaryLine;
        this.cameraCountTime = cameraCountTime;
        this.cameraFlash = cameraFlash;
        this.cameraRatio = cameraRatio;
        this.cameraSwitch = cameraSwitch;
        this.constraint = constraint;
        this.navFlow = navFlow;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.rvBar = rvBar;
    }

    /**
     * Satisfies ViewBinding while exposing the root with its concrete ConstraintLayout type, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraTopScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies layout params for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraTopScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout's own root
        // rather than the parent, which is what bind needs. When given, the parent only supplies
        // layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.camera_top_screen, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true, otherwise
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraTopScreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the first missing view
        // in this order. For example, if both cameraFlash and rvBar are absent, the exception
        // names cameraFlash.
        missingId: {
            id = R.id.cameraAuxiliaryLine;
            ImageView cameraAuxiliaryLine = ViewBindings.findChildViewById(rootView, id);
            if (cameraAuxiliaryLine == null) {
                break missingId;
            }

            id = R.id.cameraCountTime;
            ImageView cameraCountTime = ViewBindings.findChildViewById(rootView, id);
            if (cameraCountTime == null) {
                break missingId;
            }

            id = R.id.cameraFlash;
            ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
            if (cameraFlash == null) {
                break missingId;
            }

            id = R.id.cameraRatio;
            ImageView cameraRatio = ViewBindings.findChildViewById(rootView, id);
            if (cameraRatio == null) {
                break missingId;
            }

            id = R.id.cameraSwitch;
            ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. This
            // happens before navFlow and the later views are checked.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.navFlow;
            Flow navFlow = ViewBindings.findChildViewById(rootView, id);
            if (navFlow == null) {
                break missingId;
            }

            id = R.id.point1;
            ImageView point1 = ViewBindings.findChildViewById(rootView, id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            ImageView point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            ImageView point3 = ViewBindings.findChildViewById(rootView, id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.point4;
            ImageView point4 = ViewBindings.findChildViewById(rootView, id);
            if (point4 == null) {
                break missingId;
            }

            id = R.id.rvBar;
            RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
            if (rvBar == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. Nine of the arguments are ImageViews, so
            // their order must match the constructor's parameters; a swap would still compile but
            // bind the wrong view.
            return new CameraTopScreenBinding((ConstraintLayout) rootView, cameraAuxiliaryLine,
                    cameraCountTime, cameraFlash, cameraRatio, cameraSwitch, constraint, navFlow,
                    point1, point2, point3, point4, rvBar);
        }
        // Turns the numeric id into its full resource name, so the message identifies the missing
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
