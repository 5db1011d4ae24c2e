// Stand-in for a class of the ExoPlayer analytics SDK (not served by Maven Central) that a listener's other
// branch calls; this app never reaches that branch, and the stand-in does nothing.
package com.google.android.exoplayer2.analytics;

public class AnalyticsCollector {
    public static void p(AnalyticsCollector target) {
    }
}
