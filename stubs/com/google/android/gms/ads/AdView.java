// Stand-in for Google Mobile Ads' banner view: a plain view that a layout can hold; it loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so no ad is requested or shown; the real AdView starts loading a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
