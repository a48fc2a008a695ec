// Stand-in for the Google native-ads template view (nativetemplates); an empty frame, as no ad ever loads.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad, unlike nativetemplates.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }

    public void destroyNativeAd() {
    }
}
