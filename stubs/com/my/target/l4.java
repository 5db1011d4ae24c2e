// Stand-in for a class of the myTarget SDK (not served by Maven Central) that a listener's other
// branch calls; this app never reaches that branch, and the stand-in does nothing.
package com.my.target;

public class l4 {
    public static void a(l4 target, android.view.View view) {
    }

    public static void b(l4 target, e2_2 argument, android.view.View view) {
    }
}
