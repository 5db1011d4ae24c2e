// Stand-in for a class of the myTracker SDK (not served by Maven Central) that a listener's other
// branch calls; this app never reaches that branch, and the stand-in does nothing.
package com.my.tracker.obfuscated;

public class m_2 {
    public static void v(m_2 target) {
    }
}
