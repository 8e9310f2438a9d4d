// The names under which the decompiled tree uses these library classes, joined to the real ones.
// Kotlin callers: `import jp.*` (the shrunk members of Name).
package jp

typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
typealias f_2 = kotlin.reflect.jvm.internal.impl.name.Name

/** isSpecial */
val kotlin.reflect.jvm.internal.impl.name.Name.b: Boolean get() = isSpecial

/** getIdentifier */
fun kotlin.reflect.jvm.internal.impl.name.Name.c(): String = identifier

/** SpecialNames under the shrunk name PurchaseUi reads: [c] the name of an anonymous class. */
object h_2 {
    @JvmField val c: kotlin.reflect.jvm.internal.impl.name.Name = kotlin.reflect.jvm.internal.impl.name.SpecialNames.NO_NAME_PROVIDED
}

/** FqName.asString */
fun kotlin.reflect.jvm.internal.impl.name.FqName.b(): String = asString()

/** FqName.isRoot */
fun kotlin.reflect.jvm.internal.impl.name.FqName.d(): Boolean = isRoot
