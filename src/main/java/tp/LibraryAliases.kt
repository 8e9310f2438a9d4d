// The names under which the decompiled tree uses these library classes, joined to the real ones.
package tp

typealias j_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
typealias n_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** MemberScope.Empty */
object m_2 { @JvmField val b: n_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE }

/** ChainedMemberScope([debugName], [scopes]) (its constructor is private). */
fun a_2(debugName: String, scopes: Array<n_2>): n_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope::class.java
    .getDeclaredConstructor(String::class.java, Array<n_2>::class.java).apply { isAccessible = true }.newInstance(debugName, scopes)

/** TypeIntersectionScope over [workerScope] (its constructor is private; the lowered call drops the debug name). */
fun j_2(workerScope: n_2): n_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope::class.java
    .getDeclaredConstructor(String::class.java, n_2::class.java).apply { isAccessible = true }.newInstance("", workerScope)
