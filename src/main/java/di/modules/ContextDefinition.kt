package di.modules

import android.content.Context
import util.collect.LambdaImpl

class ContextDefinition(val appContext: Context) : LambdaImpl<Context>(2),
    (xa.a_2, ua.a_2) -> Context {

    /**
     * Scope and parameters are ignored; this always returns the context given at construction.
     */
    override fun invoke(scope: xa.a_2, parameters: ua.a_2): Context = appContext
}
