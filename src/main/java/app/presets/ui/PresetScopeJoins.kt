// kotlin-reflect members the merged createIntersectionScope (PresetComponents.kt) calls under shrunk names.
package app.presets.ui

/** KotlinType.memberScope */
internal fun app.dispatch3.d0_2.E(): tp.n_2 = memberScope

/** SmartList's size */
internal val kotlin.reflect.jvm.internal.impl.utils.SmartList<*>.a: Int get() = size
