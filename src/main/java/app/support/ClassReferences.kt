package app.support

import kotlin.reflect.KClass

object ClassReferences {
    @JvmStatic
    fun <T : Any> toKotlinClass(type: Class<T>): KClass<T> = type.kotlin
}
