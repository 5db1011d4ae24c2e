/*
 * Supplies a fixed context to Koin as a definition function, ignoring the scope and any
 * parameters.
 */
package di.modules

import android.content.Context
import util.collect.LambdaImpl

class ContextDefinition(val appContext: Context) : LambdaImpl<Context>(2),
    (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Context {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Context = appContext
}
