// kotlin-reflect's JvmAnnotationNames under the shrunk name PurchaseUi reads.
package to

object c0_2 {
    /** The enhanced-nullability annotation. */
    @JvmField val p = kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
}
