package builtins

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The built-in class names the tree reads (kotlin-reflect's StandardNames.FqNames). */
object StandardNames {
    @JvmField
    val mutableCollection: FqName = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.mutableCollection
}
