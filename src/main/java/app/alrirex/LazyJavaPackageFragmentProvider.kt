/*
 * Hands out one package fragment per fqName, created on demand and kept in packageFragments, which
 * is built over a ConcurrentHashMap. The lookup methods b, c and q all go through
 * getOrCreatePackageFragment.
 */
package app.alrirex

import java.util.concurrent.ConcurrentHashMap

public class LazyJavaPackageFragmentProvider(
    components: ResolverComponents,
) : Q9.J_2 {
    public val context: D5.n_2
    public val packageFragments: Ea.e_2

    init {
        this.context = D5.n_2(components, NullTypeParameterResolver.fallbackInstance, m9.g_2())
        val storageManager = components.storageManager
        this.packageFragments = Ea.e_2(storageManager, ConcurrentHashMap(3, 1.0f, 2), Ea.f_2(), 0)
    }

    /**
     * Returns false for every fqName, whatever packageFragments holds.
     */
    override fun a(fqName: oa.c_2): Boolean {
        return false
    }

    override fun b(fqName: oa.c_2, packageFragments: ArrayList<Any?>) {
        Pa.l_2.b(packageFragments, getOrCreatePackageFragment(fqName))
    }

    override fun c(fqName: oa.c_2): List<da.p_2> {
        return listOfNotNull(getOrCreatePackageFragment(fqName))
    }

    public fun getOrCreatePackageFragment(fqName: oa.c_2): da.p_2 {
        val javaPackage = W9.x_2(fqName)
        // The result is cast to da.p_2, so packageFragments must return that type for this key.
        return packageFragments.invoke(Ea.g_2(fqName, W.u0_2(6, this, javaPackage))) as da.p_2
    }

    override fun q(fqName: oa.c_2, nameFilter: Function1<*, Boolean>): Collection<oa.c_2> {
        // nameFilter is not consulted, and a null from the fragment's m gives an empty list.
        return (getOrCreatePackageFragment(fqName).m.invoke() ?: emptyList<Any?>()) as List<oa.c_2>
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module ${(context.b as ResolverComponents).module}"
    }
}
