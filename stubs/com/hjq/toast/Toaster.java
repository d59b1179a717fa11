/*
 * Replacement for the Toaster library (com.hjq.toast), which no registry here serves: shows the
 * text as a system toast, from any thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        MAIN.post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }
}
