// kotlin-reflect's look-up of a callable's implementation under the shrunk name CommonUtils calls, joined to
// the public JVM mapping (kotlin.reflect.jvm): [c] and [a] hand the callable on, `j` is a property's backing
// field and `k().b()` a function's method or constructor. Kotlin callers: `import eo.*`.
package eo

import java.lang.reflect.Field
import java.lang.reflect.Member
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

object a2_2 {
    @JvmStatic
    fun c(property: KProperty<*>): KProperty<*>? = property

    @JvmStatic
    fun a(function: KFunction<*>): KFunction<*>? = function
}

/** The backing field, once asked for. */
val KProperty<*>.j: Lazy<Field?> get() = lazy { javaField }

/** The caller of a function. */
fun KFunction<*>.k(): KFunction<*> = this

/** The member the caller invokes. */
fun KFunction<*>.b(): Member? = javaMethod ?: javaConstructor
