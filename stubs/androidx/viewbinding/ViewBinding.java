/*
 * Stand-in for the view-binding runtime (androidx.databinding:viewbinding), which no registry here
 * serves: the members that the generated binding classes call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds a layout's root view and typed references to its views. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
