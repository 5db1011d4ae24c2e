// Stand-in for the Appodeal ad SDK (not served by Maven Central; an ad service is not rebuilt):
// no ad is ever loaded, so isLoaded answers false and show shows nothing. It keeps the ad types
// the app asked to show, in order.
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;

    public static final List<Integer> requests = new ArrayList<>();

    private Appodeal() {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /**
     * Returns false always; the SDK answers whether it could show the ad.
     */
    public static boolean show(Activity activity, int adTypes) {
        requests.add(adTypes);
        return false;
    }
}
