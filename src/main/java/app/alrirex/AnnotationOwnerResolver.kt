/*
 * Answers annotation queries for annotationOwner by passing its entries through lazyAnnotations, a
 * cache built from the storage manager of the ResolverComponents held in context.b.
 */
package app.alrirex

import N9.m_2

public class AnnotationOwnerResolver(
    public val context: D5.n_2,
    public val annotationOwner: fa.b_2,
    public val inheritedOnly: Boolean,
) : R9.i_2 {
    /**
     * context.b must hold a ResolverComponents; any other type makes this cast throw during
     * construction.
     */
    public val lazyAnnotations: Ea.j = (context.b as ResolverComponents).storageManager.d(R9.e_2(11, this))

    override fun g(fqName: oa.c_2): Boolean = a.a_2.E(this, fqName)

    override fun isEmpty(): Boolean {
        return annotationOwner.g().isEmpty()
    }

    override fun iterator(): Iterator<R9.b_2> {
        val annotationOwner = annotationOwner
        return Qa.f_2(Qa.t_2.k(Qa.t_2.r(Qa.t_2.p(annotationOwner.g().asSequence(), lazyAnnotations), aa.c_2.a(m_2.m, annotationOwner, context))))
    }

    override fun q(fqName: oa.c_2): R9.b_2? {
        val annotationOwner = annotationOwner
        val annotation = annotationOwner.a(fqName)
        if (annotation != null) {
            val invoke = lazyAnnotations.invoke(annotation)
            if (invoke != null) {
                return invoke
            }
        }
        // Reached when the owner has no entry for fqName or lazyAnnotations yields null for it;
        // both cases fall back to aa.c_2.a with the same name.
        return aa.c_2.a(fqName, annotationOwner, context)
    }
}
