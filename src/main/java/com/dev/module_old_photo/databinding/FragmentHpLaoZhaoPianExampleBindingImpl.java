/*
 * Concrete binding for the example layout: it looks up its views once through mapBindings, keeps
 * the root LinearLayout, and has no expressions to evaluate, so a rebind only clears the dirty
 * flags. setData stores the view model without marking anything dirty or scheduling a rebind,
 * which matches executeBindings reading nothing from it.
 */
package com.dev.module_old_photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.BR;
import com.dev.module_old_photo.R;

public class FragmentHpLaoZhaoPianExampleBindingImpl extends FragmentHpLaoZhaoPianExampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the array filled by mapBindings: bannerContainer goes to index
        // 1 and example_rv to index 2, with index 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.example_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHpLaoZhaoPianExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested because the highest index used is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHpLaoZhaoPianExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the library used to find the root while mapping;
        // setRootTag then records this binding on root, so that later bind calls can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets every bit, but it runs before the constructor body
                // calls this method, so the flags actually start at 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data is the only variable this layout declares; any other id returns false so the
        // caller knows the value was not taken.
        if (BR.data == variableId) {
            setData((com.torvato.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torvato.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so there is nothing to apply after the flags are cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
