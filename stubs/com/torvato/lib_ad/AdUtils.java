/*
 * Ad stand-in: the ad service is not rebuilt here, so every ad slot stays empty.
 */
package com.torvato.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, ViewGroup container) {
    }

    public void destroyBannerAd() {
    }

    public void loadInformationFlowAd(Context context, ViewGroup container) {
    }

    public void destroyInformationFlowAd() {
    }
}
