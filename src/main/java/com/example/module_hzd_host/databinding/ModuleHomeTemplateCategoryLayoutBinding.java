/*
 * Holds typed references to the views of the template-category layout: a LinearLayout root with an
 * error-tips container and view, a MagicIndicator tab strip and a ViewPager. Callers get an
 * instance from inflate, or they call bind directly on a view that already holds this layout.
 * inflate inflates the layout and hands its root to bind. bind looks up each required child by id,
 * then either builds the binding or throws, naming the first id it could not find.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.lib_jtkj_common.widget.ErrorTipsView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.module_hzd_host.R;

/**
 * Binding for R.layout.module_home_template_category_layout.
 */
public final class ModuleHomeTemplateCategoryLayoutBinding implements ViewBinding {
    /**
     * The root the layout was inflated into. bind casts the given view to LinearLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout errorTipsContainerView;

    @NonNull
    public final ErrorTipsView errorTipsView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    private ModuleHomeTemplateCategoryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout errorTipsContainerView,
            @NonNull ErrorTipsView errorTipsView,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.errorTipsContainerView = errorTipsContainerView;
        this.errorTipsView = errorTipsView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so that the root gets layout params from it, but never attaches
        // it there. Attaching happens only through the addView call below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.module_home_template_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was
            // missing. For example, with no magicIndicator in the layout, the message names
            // R.id.magicIndicator by its resource name, in package:id/entry form.
            id = R.id.errorTipsContainerView;
            FrameLayout errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (errorTipsContainerView == null) {
                break missingId;
            }

            id = R.id.errorTipsView;
            ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
            if (errorTipsView == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ModuleHomeTemplateCategoryLayoutBinding((LinearLayout) rootView, errorTipsContainerView, errorTipsView, magicIndicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
