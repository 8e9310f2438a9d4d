// The names under which PurchaseUi's type mapping uses kotlin-reflect's JVM type classes, joined to the real ones
// (kotlin-reflect's classes carry no Kotlin metadata: Kotlin sees them as Java classes).
package cp

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

typealias j_2 = JvmType.Primitive
typealias r_2 = TypeMappingMode

/** TypeMappingMode's constructor with its first nine values; [mask] is the lowered call's defaults mask (the rest default). */
fun r_2(
    needPrimitiveBoxing: Boolean, needInlineClassWrapping: Boolean, isForAnnotationParameter: Boolean,
    skipDeclarationSiteWildcards: Boolean, skipDeclarationSiteWildcardsIfPossible: Boolean, genericArgumentMode: TypeMappingMode?,
    kotlinCollectionsToJavaCollections: Boolean, genericContravariantArgumentMode: TypeMappingMode?,
    genericInvariantArgumentMode: TypeMappingMode?, @Suppress("UNUSED_PARAMETER") mask: Int,
): TypeMappingMode = TypeMappingMode(
    needPrimitiveBoxing, needInlineClassWrapping, isForAnnotationParameter, skipDeclarationSiteWildcards,
    skipDeclarationSiteWildcardsIfPossible, genericArgumentMode, kotlinCollectionsToJavaCollections,
    genericContravariantArgumentMode, genericInvariantArgumentMode, false, false,
)

/** The JVM primitive types, in PrimitiveType's order. */
object k {
    @JvmField val a = JvmType.Primitive(JvmPrimitiveType.BOOLEAN)
    @JvmField val b = JvmType.Primitive(JvmPrimitiveType.CHAR)
    @JvmField val c = JvmType.Primitive(JvmPrimitiveType.BYTE)
    @JvmField val d = JvmType.Primitive(JvmPrimitiveType.SHORT)
    @JvmField val e = JvmType.Primitive(JvmPrimitiveType.INT)
    @JvmField val f = JvmType.Primitive(JvmPrimitiveType.FLOAT)
    @JvmField val g = JvmType.Primitive(JvmPrimitiveType.LONG)
    @JvmField val h = JvmType.Primitive(JvmPrimitiveType.DOUBLE)
}

/**
 * The type mapping's configuration ([f]: the default one, no predefined types) and kotlin-reflect's JVM type
 * factory (JvmTypeFactoryImpl, not public: reached through its instance): [c] createFromString,
 * [d] createObjectType, [k] toString.
 */
object f_2 {
    @JvmField val f: f_2 = this

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val factory: JvmTypeFactory<JvmType> = Class.forName("kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactoryImpl")
        .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as JvmTypeFactory<JvmType>

    @JvmStatic fun c(representation: String): JvmType = factory.createFromString(representation)
    @JvmStatic fun d(internalName: String): JvmType = factory.createObjectType(internalName)
    @JvmStatic fun k(type: JvmType): String = factory.toString(type)
}
