/*
 * Wraps another collection and exposes only annotations whose classId passes fqNameFilter.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

class FilteredAnnotations(
    private val delegate: AnnotationCollection,
    private val fqNameFilter: (c_2) -> Boolean
) : AnnotationCollection {
    override fun iterator(): Iterator<AnnotationInfo> {
        // An annotation with a null classId counts as rejected; lookups test the filter first, so
        // the delegate is never asked about rejected names.
        return delegate.filter { it.classId?.let(fqNameFilter) ?: false }.iterator()
    }

    override fun findAnnotation(fqName: c_2): AnnotationInfo? {
        return if (fqNameFilter.invoke(fqName)) delegate.findAnnotation(fqName) else null
    }

    override fun hasAnnotation(fqName: c_2): Boolean {
        return fqNameFilter.invoke(fqName) &&
                delegate.hasAnnotation(fqName)
    }

    override fun isEmpty(): Boolean {
        return delegate.none { it.classId?.let(fqNameFilter) ?: false }
    }
}
