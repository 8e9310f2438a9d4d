// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.reflect

typealias KClassRef = kotlin.reflect.KClass<*>
typealias TypeRef = kotlin.reflect.KType
