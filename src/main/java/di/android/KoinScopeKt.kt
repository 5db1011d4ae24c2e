package di.android

import android.content.ComponentCallbacks

/**
 * Other types fall back to the global KoinApplication and throw if it was never started.
 */
fun ComponentCallbacks.getKoinScope(): xa.a_2 = when (this) {
    is ga.a_2 -> this.a()
    is na.b_2 -> this.a()
    is na.a_2 -> this.b().a.d
    else -> (oa.a_2.b ?: error("KoinApplication has not been started")).a.d
}
