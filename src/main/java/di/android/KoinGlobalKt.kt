package di.android

import android.content.ComponentCallbacks

/**
 * Any other type uses the global instance and throws if it is unset.
 */
fun ComponentCallbacks.getKoin(): ma.b_2 {
    return if(this is na.a_2) b()
    else oa.a_2.b ?: error("KoinApplication has not been started")
}
