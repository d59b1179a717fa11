/*
 * Fluent builder that stores mode and counts, then in listener() parks the listener in
 * PhotoSelectActivity's static field and starts that activity with them as extras. The chain must
 * end with listener(), since nothing opens before it. Only one pick can be pending at a time, as a
 * second call replaces the stored listener.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.Intent;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * Picks photos or videos with the system picker: builder(activity).mode(..).maxCount(..)
 * .minCount(..).listener(..) opens it, and the listener gets the chosen items.
 */
public class PhotoSelectorBuilder {
    private final Activity activity;
    /**
     * Defaults: photos only, exactly one item.
     */
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    private int maxCount = 1;
    private int minCount = 1;

    private PhotoSelectorBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Not checked against minCount; with max below min, every pick is refused by
     * PhotoSelectActivity's range check.
     */
    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    /** Opens the picker; the listener is called once with between minCount and maxCount items. */
    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        // Set before the activity starts, so it is in place when the picker's result comes back.
        PhotoSelectActivity.sPendingListener = listener;
        // The enum travels as a Serializable extra and is read back with getSerializableExtra.
        activity.startActivity(new Intent(activity, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_MODE, mode)
                .putExtra(PhotoSelectActivity.EXTRA_MAX, maxCount)
                .putExtra(PhotoSelectActivity.EXTRA_MIN, minCount));
    }
}
