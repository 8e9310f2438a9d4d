/*
 * Three behaviours chosen by mode share one payload: a list of annotations, a list of delegate
 * collections, or one fq name. Every override casts payload to the type its mode expects, so a
 * mode and payload that disagree throw ClassCastException when used.
 */
package app.annotations

import oa.c_2

/**
 * Annotations backed by a list of annotations (mode 0), by a list of delegate annotation
 * collections (mode 1), or by a single fq name that is matched on lookup (mode 2).
 */
class CompositeAnnotations : AnnotationCollection {
    @JvmField
    var mode: Int

    @JvmField
    val payload: Any

    constructor(mode: Int, items: List<*>) {
        this.mode = mode
        payload = items
    }

    constructor(delegates: Array<AnnotationCollection>) : this(1, delegates.toList())

    constructor(fqNameToMatch: c_2) {
        mode = 2
        payload = fqNameToMatch
    }

    override fun toString(): String {
        return when (mode) {
            0 -> (payload as List<*>).toString()
            else -> super.toString()
        }
    }

    override fun hasAnnotation(fqName: c_2): Boolean {
        return when (mode) {
            0 -> super.hasAnnotation(fqName)
            1 -> (payload as List<AnnotationCollection>).asSequence().any { it.hasAnnotation(fqName) }
            else -> super.hasAnnotation(fqName)
        }
    }

    /**
     * Mode 1 returns the first match in delegate order; any mode other than 0 or 1 returns the
     * shared ga.b_2.a only for an equal fq name and null for every other name.
     */
    override fun findAnnotation(fqName: c_2): AnnotationInfo? {
        return when (mode) {
            0 -> super.findAnnotation(fqName)
            1 -> (payload as List<AnnotationCollection>).asSequence()
                .mapNotNull { it.findAnnotation(fqName) }
                .firstOrNull()
            else -> if (fqName == payload as c_2) ga.b_2.a else null
        }
    }

    /**
     * Mode 1 with no delegates counts as empty because all is true on an empty list, while any
     * other mode is never empty even though its iterator yields nothing.
     */
    override fun isEmpty(): Boolean {
        return when (mode) {
            0 -> (payload as List<*>).isEmpty()
            1 -> (payload as List<AnnotationCollection>).all { it.isEmpty() }
            else -> false
        }
    }

    override fun iterator(): Iterator<AnnotationInfo> {
        return when (mode) {
            0 -> (payload as List<AnnotationInfo>).iterator()
            1 -> (payload as List<AnnotationCollection>).asSequence().flatMap(AnnotationsAsSequence).iterator()
            else -> emptyList<AnnotationInfo>().iterator()
        }
    }
}
