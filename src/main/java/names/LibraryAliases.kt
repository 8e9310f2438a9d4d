// The names under which the decompiled tree uses these library classes, joined to the real ones.
package names

typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
