/*
 * Holds no annotations: iteration yields nothing, lookups return null and isEmpty is always true.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

class EmptyAnnotations : AnnotationCollection {
    override fun toString(): String = "EMPTY"
    override fun isEmpty(): Boolean = true
    override fun iterator(): Iterator<AnnotationInfo> = emptyList<AnnotationInfo>().iterator()
    override fun findAnnotation(fqName: c_2): AnnotationInfo? = null
}
