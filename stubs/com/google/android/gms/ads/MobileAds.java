// Stand-in for Google Mobile Ads' MobileAds: initialising it starts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Empty here, so the listener is never called, unlike the real method, which calls it once
     * setup finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
