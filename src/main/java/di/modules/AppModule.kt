package di.modules

import android.app.Application
import android.content.Context
import kotlin.reflect.KClass
import util.collect.LambdaImpl
import java.util.ArrayList

class AppModule(val appContext: Context) : LambdaImpl<Unit>(1), (ta.a_2) -> Unit {

    override fun invoke(module: ta.a_2) {
        val contextDefinition = ContextDefinition(appContext)
        val rootQualifier = wa.b_2.f
        val definition = pa.a_2(rootQualifier, Context::class, null, contextDefinition, 1, emptyList())
        val key = pa.b_2.a(definition.b, null, rootQualifier)
        val factory = ra.e_2(definition)
        module.a(key, factory, false)
        if (module.a) {
            module.b.add(factory)
        }
        // Also bind the same definition under Application
        val applicationClass = Application::class
        // Copy the existing secondary types and append Application before replacing the list.
        val secondaryTypes = ArrayList<KClass<*>>(definition.f.size + 1)
        secondaryTypes.addAll(definition.f)
        secondaryTypes.add(applicationClass)
        definition.f = secondaryTypes
        module.a(pa.b_2.a(applicationClass, definition.c, definition.a_5), factory, true)
    }
}
