// The names under which the decompiled tree uses these library classes, joined to the real ones.
// Kotlin callers: `import jp.*` (the shrunk members of Name).
package jp

typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
typealias f_2 = kotlin.reflect.jvm.internal.impl.name.Name

/** isSpecial */
val kotlin.reflect.jvm.internal.impl.name.Name.b: Boolean get() = isSpecial

/** getIdentifier */
fun kotlin.reflect.jvm.internal.impl.name.Name.c(): String = identifier
