/*
 * Concrete binding for the main layout that turns taps on six views into calls to
 * BaseViewModel.setCurrentType with a fixed number. The constructor fetches nine views from
 * mapBindings, creates one click listener per tapped view, each carrying an id from 1 to 6, and
 * then calls invalidateAll; the first executeBindings attaches those listeners. A tap arrives in
 * _internalCallbackOnClick, which reads mData at that moment, so replacing the view model later
 * needs no rebinding of listeners. The dirty flags, guarded by synchronized(this), separate the
 * one-time listener setup (0x2) from data changes (0x1).
 */
package com.dev.module_old_photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.BR;
import com.dev.module_old_photo.R;

public class FragmentHpLaoZhaoPianMainBindingImpl extends FragmentHpLaoZhaoPianMainBinding implements com.dev.module_old_photo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 7 holds to_ai_hui_hua and index 8 bannerContainer; indices 1 to 6 are the views
        // the constructor casts to the three layouts and three images, and index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.to_ai_hui_hua, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;
    @NonNull
    private final android.widget.LinearLayout thirdLayout;
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.ImageView secondImage;
    @NonNull
    private final android.widget.ImageView thirdImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;

    public FragmentHpLaoZhaoPianMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested because the highest index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHpLaoZhaoPianMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the two views with ids reach the base class, bannerContainer from slot 8 and
        // toAiHuiHua from slot 7; the six clickable views stay private.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the marker the library used to locate that view while mapping;
        // setRootTag afterwards records this binding on root for later bind calls.
        this.rootLayout.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[4];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[5];
        this.secondImage.setTag(null);
        this.thirdImage = (android.widget.ImageView) bindings[6];
        this.thirdImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback5 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 5);
        // Like clickCallback5 above, each listener is built with this binding as its Listener and
        // the id that _internalCallbackOnClick switches on; clickCallback6, for example, carries 6
        // and is attached to thirdImage.
        clickCallback6 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 6);
        clickCallback3 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 3);
        clickCallback4 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 4);
        clickCallback1 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 1);
        clickCallback2 = new com.dev.module_old_photo.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are created, so the first executeBindings has non-null
        // listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which guards the six setOnClickListener calls; the field
                // initializer's all-ones value and any pending 0x1 bit are replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setData, invalidateAll and executeBindings use to write
        // the flags.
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
        // BR.data is the only variable of this layout; other ids return false so the caller knows
        // the value was ignored.
        if (BR.data == variableId) {
            setData((com.torvato.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies observers of BR.data and schedules a rebind.
     * Because executeBindings acts only on 0x2, that rebind changes no view; the new model takes
     * effect because each click handler reads mData when it runs.
     */
    public void setData(@Nullable com.torvato.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and clearing under the lock means a setData that arrives while the views are
        // being updated sets fresh bits and triggers another pass, rather than being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvato.lib_base.viewModel.BaseViewModel data = mData;
        // Example: right after construction the flags are 0x2, so all six listeners are attached;
        // after a later setData they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstLayout.setOnClickListener(clickCallback1);
            this.secondLayout.setOnClickListener(clickCallback2);
            this.thirdLayout.setOnClickListener(clickCallback3);
            this.firstImage.setOnClickListener(clickCallback4);
            this.secondImage.setOnClickListener(clickCallback5);
            this.thirdImage.setOnClickListener(clickCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener: 1 to 3 come from firstLayout, secondLayout and
        // thirdLayout, and 4 to 6 from firstImage, secondImage and thirdImage. Each case passes
        // that same number to setCurrentType, and any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                // Reading mData once into a local means a setData(null) on another thread between
                // the check and the call cannot cause a NullPointerException; with no model set,
                // the tap is ignored.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // Example: tapping firstLayout goes through clickCallback1, arrives with
                    // sourceId 1 and calls setCurrentType(1).
                    data.setCurrentType(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // A tap on firstImage, through clickCallback4, lands here and passes 4.
                    data.setCurrentType(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // The last case: thirdImage, through clickCallback6, passes 6.
                    data.setCurrentType(6);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
