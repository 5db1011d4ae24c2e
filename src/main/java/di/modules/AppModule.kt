// Koin's rootScopeQualifier and saveMapping are internal to Koin; this module calls them as Koin's
// own module DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di.modules

import android.app.Application
import android.content.Context
import kotlin.reflect.KClass
import util.collect.LambdaImpl
import java.util.ArrayList

/**
 * Registers the given context as a root-scope singleton in a Koin module, reachable both as
 * Context and as Application. Arity 1 matches the single Module parameter.
 */
class AppModule(val appContext: Context) : LambdaImpl<Unit>(1), (org.koin.core.module.Module) -> Unit {

    override fun invoke(module: org.koin.core.module.Module) {
        val contextDefinition = ContextDefinition(appContext)
        val rootQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
        // The definition has no qualifier, and its factory always returns appContext.
        val definition = org.koin.core.definition.BeanDefinition(rootQualifier, Context::class, null, contextDefinition, org.koin.core.definition.Kind.Singleton, emptyList())
        val key = org.koin.core.definition.indexKey(definition.primaryType, null, rootQualifier)
        val factory = org.koin.core.instance.SingleInstanceFactory(definition)
        // Indexes the factory under Context, and does not allow it to override an existing
        // mapping.
        module.saveMapping(key, factory, false)
        // Eager modules make this singleton when Koin starts.
        if (module.createdAtStart) {
            module.eagerInstances.add(factory)
        }
        // Also bind the same definition under Application
        val applicationClass = Application::class
        val secondaryTypes = ArrayList<KClass<*>>(definition.secondaryTypes.size + 1)
        // Existing secondary types are copied first, so they stay bound when Application is
        // appended.
        secondaryTypes.addAll(definition.secondaryTypes)
        secondaryTypes.add(applicationClass)
        definition.secondaryTypes = secondaryTypes
        // The same factory sits under the Application key, so both lookups share one instance;
        // this key may replace an earlier mapping.
        module.saveMapping(org.koin.core.definition.indexKey(applicationClass, definition.qualifier, definition.scopeQualifier), factory, true)
    }
}
