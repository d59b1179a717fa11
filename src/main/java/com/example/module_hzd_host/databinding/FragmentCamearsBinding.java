/*
 * Turns the fragment_camears view tree into nineteen typed, final child fields plus its
 * FrameLayout root. Those children are a CameraGLSurfaceView, a RecyclerView, layouts, and text
 * and image views. inflate builds the tree and passes it to bind. bind looks up each required
 * child by id in a fixed order, then either returns a binding holding all of them or throws an
 * error naming the first one it could not find. Fields are set only by the private constructor, so
 * a binding either has every view or never exists.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.wysaid.view.CameraGLSurfaceView;

import com.example.module_hzd_host.R;

/**
 * Binding for R.layout.fragment_camears.
 */
public final class FragmentCamearsBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot. It is not searched as one of the nineteen
     * children.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each field below matches a view id in the layout. Names follow the id, with underscores
     * turned to camel case: image_fzx becomes imageFzx, ll_bottom becomes llBottom, and text_timer
     * becomes textTimer.
     */
    @NonNull
    public final TextView fengge;

    @NonNull
    public final LinearLayout clZhiShi;

    @NonNull
    public final TextView iconcc;

    @NonNull
    public final ImageView imageFzx;

    @NonNull
    public final ImageView imageZhishi;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClearAll;

    @NonNull
    public final TextView ivQuXiao;

    @NonNull
    public final TextView ivSwitch;

    @NonNull
    public final TextView ivXuanZhong;

    @NonNull
    public final TextView ivZhiShi;

    @NonNull
    public final TextView ivxx;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final CameraGLSurfaceView myGLSurfaceView;

    @NonNull
    public final RelativeLayout rlActionContainer;

    @NonNull
    public final RecyclerView rvZhiShiList;

    @NonNull
    public final TextView startCamera;

    @NonNull
    public final TextView textTimer;

    @NonNull
    public final TextView xiutu;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private FragmentCamearsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView fengge,
            @NonNull LinearLayout clZhiShi,
            @NonNull TextView iconcc,
            @NonNull ImageView imageFzx,
            @NonNull ImageView imageZhishi,
            @NonNull TextView ivBack,
            @NonNull TextView ivClearAll,
            @NonNull TextView ivQuXiao,
            @NonNull TextView ivSwitch,
            @NonNull TextView ivXuanZhong,
            @NonNull TextView ivZhiShi,
            @NonNull TextView ivxx,
            @NonNull LinearLayout llBottom,
            @NonNull CameraGLSurfaceView myGLSurfaceView,
            @NonNull RelativeLayout rlActionContainer,
            @NonNull RecyclerView rvZhiShiList,
            @NonNull TextView startCamera,
            @NonNull TextView textTimer,
            @NonNull TextView xiutu) {
        this.rootView = rootView;
        this.fengge = fengge;
        this.clZhiShi = clZhiShi;
        this.iconcc = iconcc;
        this.imageFzx = imageFzx;
        this.imageZhishi = imageZhishi;
        this.ivBack = ivBack;
        this.ivClearAll = ivClearAll;
        this.ivQuXiao = ivQuXiao;
        this.ivSwitch = ivSwitch;
        this.ivXuanZhong = ivXuanZhong;
        this.ivZhiShi = ivZhiShi;
        this.ivxx = ivxx;
        this.llBottom = llBottom;
        this.myGLSurfaceView = myGLSurfaceView;
        this.rlActionContainer = rlActionContainer;
        this.rvZhiShiList = rvZhiShiList;
        this.startCamera = startCamera;
        this.textTimer = textTimer;
        this.xiutu = xiutu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCamearsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is no container to build layout params from, so the root's layout_*
        // attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCamearsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params. Attaching is done by the addView
        // call below, so bind receives the same root either way.
        View root = inflater.inflate(R.layout.fragment_camears, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCamearsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before searching. When a lookup breaks out, id names exactly the
        // view that was missing. When several views are absent, this order decides which one is
        // reported.
        missingId: {
            id = R.id.fengge;
            // findChildViewById searches below rootView and returns null when nothing matches. Its
            // result is cast to the declared type, so a view of another class throws
            // ClassCastException rather than taking the missing-id path.
            TextView fengge = ViewBindings.findChildViewById(rootView, id);
            if (fengge == null) {
                break missingId;
            }

            id = R.id.clZhiShi;
            LinearLayout clZhiShi = ViewBindings.findChildViewById(rootView, id);
            if (clZhiShi == null) {
                break missingId;
            }

            id = R.id.iconcc;
            TextView iconcc = ViewBindings.findChildViewById(rootView, id);
            if (iconcc == null) {
                break missingId;
            }

            id = R.id.image_fzx;
            ImageView imageFzx = ViewBindings.findChildViewById(rootView, id);
            if (imageFzx == null) {
                break missingId;
            }

            id = R.id.image_zhishi;
            ImageView imageZhishi = ViewBindings.findChildViewById(rootView, id);
            if (imageZhishi == null) {
                break missingId;
            }

            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClearAll;
            TextView ivClearAll = ViewBindings.findChildViewById(rootView, id);
            if (ivClearAll == null) {
                break missingId;
            }

            id = R.id.ivQuXiao;
            TextView ivQuXiao = ViewBindings.findChildViewById(rootView, id);
            if (ivQuXiao == null) {
                break missingId;
            }

            id = R.id.ivSwitch;
            TextView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ivXuanZhong;
            TextView ivXuanZhong = ViewBindings.findChildViewById(rootView, id);
            if (ivXuanZhong == null) {
                break missingId;
            }

            id = R.id.ivZhiShi;
            TextView ivZhiShi = ViewBindings.findChildViewById(rootView, id);
            if (ivZhiShi == null) {
                break missingId;
            }

            id = R.id.ivxx;
            TextView ivxx = ViewBindings.findChildViewById(rootView, id);
            if (ivxx == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.myGLSurfaceView;
            // The layout must declare org.wysaid's CameraGLSurfaceView, or a subclass of it, under
            // this id for bind to succeed.
            CameraGLSurfaceView myGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (myGLSurfaceView == null) {
                break missingId;
            }

            id = R.id.rlActionContainer;
            RelativeLayout rlActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlActionContainer == null) {
                break missingId;
            }

            id = R.id.rvZhiShiList;
            // Only the RecyclerView itself is found here. Its adapter and layout manager are not
            // set by this binding.
            RecyclerView rvZhiShiList = ViewBindings.findChildViewById(rootView, id);
            if (rvZhiShiList == null) {
                break missingId;
            }

            id = R.id.startCamera;
            TextView startCamera = ViewBindings.findChildViewById(rootView, id);
            if (startCamera == null) {
                break missingId;
            }

            id = R.id.text_timer;
            TextView textTimer = ViewBindings.findChildViewById(rootView, id);
            if (textTimer == null) {
                break missingId;
            }

            // The last lookup. Getting past it means all nineteen children were found.
            id = R.id.xiutu;
            TextView xiutu = ViewBindings.findChildViewById(rootView, id);
            if (xiutu == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a FrameLayout. Any other root class
            // throws ClassCastException here.
            return new FragmentCamearsBinding((FrameLayout) rootView, fengge, clZhiShi, iconcc, imageFzx, imageZhishi, ivBack, ivClearAll, ivQuXiao, ivSwitch, ivXuanZhong, ivZhiShi, ivxx, llBottom, myGLSurfaceView, rlActionContainer, rvZhiShiList, startCamera, textTimer, xiutu);
        }
        // Only reached through a break. getResourceName turns id into package:type/name form, so a
        // missing xiutu is reported with a name ending in id/xiutu.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout edit that drops or renames one of these views fails here at bind time with this
        // message, not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
