// Stand-in for a class of the myTarget SDK (not served by Maven Central) that a listener's other
// branch calls; this app never reaches that branch, and the stand-in does nothing.
package com.my.target;

public class g5_2 {
    public static void a(g5_2 target) {
    }
}
