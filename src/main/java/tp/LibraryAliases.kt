// The names under which the decompiled tree uses these library classes, joined to the real ones.
package tp

typealias j_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
