// Stand-in for the Appodeal ad SDK's banner view (not served by Maven Central): a plain, empty
// view where a banner would show; no ad is ever loaded into it.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
