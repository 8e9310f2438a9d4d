/*
 * Describes one annotation by class id and a fixed argument map.
 */
package app.annotations

import Fa.z_2
import N.p_2
import N9.h_2
import Q9.Q_2
import oa.c_2

/**
 * Annotation descriptor whose type is resolved lazily.
 */
class BuiltInAnnotationDescriptor(
    val builtIns: h_2,
    override val classId: c_2,
    val allValueArguments: Map<*, *>
) : AnnotationInfo {
    /**
     * PUBLICATION mode lets several threads run the initializer together but keeps only the first
     * result.
     */
    private val lazyType = lazy(LazyThreadSafetyMode.PUBLICATION, p_2(11, this))

    override fun getArguments(): Map<*, *> = allValueArguments
    override val source: Q_2 get() = Q_2.a
    override val type: z_2 get() = lazyType.value as z_2
}
