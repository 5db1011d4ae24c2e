/*
 * Wraps a base Context and adds no behaviour of its own.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper

class AppContext(base: Context) : ContextWrapper(base) {

}
