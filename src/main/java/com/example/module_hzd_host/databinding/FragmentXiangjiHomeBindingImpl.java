/*
 * Connects nine mapped views to the data variable. Each view in slots 1 to 8 gets a listener, and
 * a tap passes that slot number to data.setCurrentType. There are two dirty bits: 0x1 for data and
 * 0x2 for the listeners. executeBindings acts only on 0x2, because the tap handler reads mData
 * when the tap happens, so changing data needs no rebinding.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.BR;

public class FragmentXiangjiHomeBindingImpl extends FragmentXiangjiHomeBinding implements com.example.module_hzd_host.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View[] mboundViews;
    // listeners, one per entry: clickCallbacks[i] is the entry tagged binding_(i + 1)
    @NonNull
    private final android.view.View.OnClickListener[] clickCallbacks;

    public FragmentXiangjiHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentXiangjiHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Both arrays are sized from the mapped count, 9, so index i always pairs a view with a
        // callback that carries i.
        this.mboundViews = new android.view.View[bindings.length];
        this.clickCallbacks = new android.view.View.OnClickListener[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            this.mboundViews[i] = (android.view.View) bindings[i];
            // Clears the tag that mapBindings matched on.
            this.mboundViews[i].setTag(null);
            // A callback is made for slot 0 as well, but executeBindings attaches callbacks only
            // from slot 1 up.
            this.clickCallbacks[i] = new com.example.module_hzd_host.generated.callback.OnClickListener(this, i);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. executeBindings never reads 0x1, so leaving it out
                // changes nothing.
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
        // Only BR.data (1) is accepted. A value that is not a BaseViewModel makes the cast throw
        // ClassCastException.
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
        synchronized(this) {
            // Marks data as dirty. executeBindings clears the bit without doing anything for it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding see the new value before a rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setData arriving after
            // this point stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Starting at 1 leaves slot 0 without a listener. Passes where only 0x1 is set skip
            // this loop and keep the existing listeners.
            for (int i = 1; i < mboundViews.length; i++) {
                this.mboundViews[i].setOnClickListener(clickCallbacks[i]);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the null check and the call below use the same model even if setData runs
        // in between.
        com.torvato.lib_base.viewModel.BaseViewModel data = mData;
        if ((data) != (null)) {
            // sourceId is the slot number. For example, tapping the view in slot 3 sets type 3,
            // which the home fragment runs as XiangJiHomeMosaicAction4.
            data.setCurrentType(sourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
