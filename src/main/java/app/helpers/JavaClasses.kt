package app.helpers

import app.reflect.KClassRef

/** kotlin.jvm's KClass.java under the name the serializer caches (app.dispatch6.Dispatcher kinds 6 to 8) call. */
object JavaClasses {
    @JvmStatic
    fun javaClassOf(type: KClassRef): Class<*> = type.java
}
