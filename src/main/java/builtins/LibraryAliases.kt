// The names under which the decompiled tree uses these library classes, joined to the real ones.
package builtins

typealias KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
