// Library members that PurchaseUi's R8-merged branches call under their shrunk names (a getter under a
// letter, an internal member of the library's module): each the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui.purchase

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterMap
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.unit.Density
import androidx.navigation.NavArgument
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

// kotlin-reflect: types and descriptors.
/** KotlinType.getArguments */
internal fun KotlinType.G(): List<TypeProjection> = arguments
/** KotlinType.isMarkedNullable */
internal fun KotlinType.U(): Boolean = isMarkedNullable
/** SimpleType.makeNullableAsSpecified */
internal fun SimpleType.x0_3(nullable: Boolean): SimpleType = makeNullableAsSpecified(nullable)
/** KotlinBuiltIns.getNullableAnyType */
internal fun KotlinBuiltIns.n(): SimpleType = nullableAnyType
/** TypeProjection.getProjectionKind */
internal fun TypeProjection.a(): Variance = projectionKind
/** TypeProjection.getType */
internal fun TypeProjection.b(): KotlinType = type
/** TypeProjection.isStarProjection */
internal fun TypeProjection.c(): Boolean = isStarProjection
/** TypeConstructor.getDeclarationDescriptor */
internal fun TypeConstructor.i() = declarationDescriptor
/** ClassDescriptor.getKind */
internal fun ClassDescriptor.d(): ClassKind = kind
/** getContainingDeclaration */
internal fun DeclarationDescriptor.i_4(): DeclarationDescriptor? = containingDeclaration
/** ClassDescriptor.getOriginal */
internal fun ClassDescriptor.a(): ClassDescriptor = original
/** TypeParameterDescriptor.getVariance */
internal fun TypeParameterDescriptor.y(): Variance = variance
/** TypeAliasDescriptor.getExpandedType */
internal fun TypeAliasDescriptor.s1(): SimpleType = expandedType
/** IntersectionTypeConstructor: its alternative type and its supertypes */
internal val IntersectionTypeConstructor.a: KotlinType? get() = getAlternativeType()
internal val IntersectionTypeConstructor.b: Collection<KotlinType> get() = supertypes
/** Name.isSpecial / getIdentifier */
internal val Name.b: Boolean get() = isSpecial
internal fun Name.c(): String = identifier
/** PackageFragmentDescriptorImpl.fqName; FqName.isRoot / asString */
internal val PackageFragmentDescriptorImpl.f: FqName get() = fqName
internal fun FqName.d(): Boolean = isRoot
internal fun FqName.b(): String = asString()
/** JvmClassName.getInternalName */
internal fun JvmClassName.e(): String = internalName
/** A mutability mapping's Java class */
internal val JavaToKotlinClassMap.PlatformMutabilityMapping.a get() = getJavaClass()
/** SimpleClassicTypeSystemContext's typeConstructor */
internal fun SimpleClassicTypeSystemContext.q0(type: KotlinType): TypeConstructor = typeConstructor(type) as TypeConstructor
/** ClassDescriptor.getTypeConstructor */
internal fun ClassDescriptor.s(): TypeConstructor = typeConstructor
/** IndexedParametersSubstitution's parameters and arguments */
internal val kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution.b get() = parameters
internal val kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution.c get() = arguments

// kotlin-reflect: JVM type mapping.
/** The type mapping mode's fields: boxing, inline-class wrapping, annotation parameter, the two wildcard flags,
 * the generic argument modes (the mode itself where none is set), collections, type aliases. */
internal val TypeMappingMode.a: Boolean get() = needPrimitiveBoxing
internal val TypeMappingMode.b: Boolean get() = needInlineClassWrapping
internal val TypeMappingMode.c: Boolean get() = isForAnnotationParameter
internal val TypeMappingMode.d: Boolean get() = modeField("skipDeclarationSiteWildcards") as Boolean
internal val TypeMappingMode.e: Boolean get() = modeField("skipDeclarationSiteWildcardsIfPossible") as Boolean
internal val TypeMappingMode.f: TypeMappingMode? get() = modeField("genericArgumentMode") as TypeMappingMode?
internal val TypeMappingMode.g: Boolean get() = kotlinCollectionsToJavaCollections
internal val TypeMappingMode.h: TypeMappingMode? get() = modeField("genericContravariantArgumentMode") as TypeMappingMode?
internal val TypeMappingMode.i: TypeMappingMode? get() = modeField("genericInvariantArgumentMode") as TypeMappingMode?
internal val TypeMappingMode.j: Boolean get() = mapTypeAliases
private fun TypeMappingMode.modeField(name: String): Any? =
    TypeMappingMode::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

// navigation: a destination argument's flags.
internal val NavArgument.b: Boolean get() = isNullable
internal val NavArgument.c: Boolean get() = isDefaultValuePresent

// Compose runtime: the slot writer and the applier.
internal val SlotWriter.v: Int get() = parent
internal val SlotWriter.u: Int get() = currentGroupEnd
internal fun SlotWriter.M() = skipToGroupEnd()
internal fun SlotWriter.y(group: Int): Boolean = isNode(group)
internal fun SlotWriter.j(): Int = endGroup()
internal fun Applier<*>.s() = up()

// androidx.collection: the scatter map's and set's members.
internal val ScatterMap<*, *>.a: LongArray get() = this.metadata
internal val ScatterMap<*, *>.b: Array<Any?> get() = this.keys
internal val ScatterMap<*, *>.c: Array<Any?> get() = this.values
internal fun <K : Any, V : Any> ScatterMap<K, V>.g(key: K): V? = get(key)
internal fun <K : Any, V : Any> MutableScatterMap<K, V>.k(key: K): V? = remove(key)
internal fun <K : Any, V : Any> MutableScatterMap<K, V>.l(index: Int): V? = removeValueAt(index)
internal fun <K : Any, V : Any> MutableScatterMap<K, V>.f(key: K): Int = findInsertIndex(key)
internal fun <E : Any> MutableScatterSet<E>.l(element: E): Boolean = remove(element)
internal fun <E : Any> MutableScatterSet<E>.g(): Boolean = isEmpty()
internal fun <E : Any> MutableScatterSet<E>.a(element: E): Boolean = add(element)

// Compose ui-unit: a density's values.
internal val Density.a: Float get() = density
internal fun Density.a(): Float = density
internal fun Density.m0(): Float = fontScale

// room: the DAO's database.
internal val dao.MediaFileDao.__db get() = database

// datastore's protobuf: ByteString.byteAt
internal fun androidx.datastore.preferences.protobuf.ByteString.a(index: Int): Byte = byteAt(index)

// kotlinx.serialization: a contextual descriptor's class, a nullable descriptor's original.
internal val kotlinx.serialization.descriptors.ContextDescriptor.b get() = kClass
internal val kotlinx.serialization.internal.SerialDescriptorForNullable.a get() = original

// Compose runtime's slot writer (the library's internal class), under the name PurchaseUi takes it by.
internal typealias b3_2 = SlotWriter

// kotlin-reflect's renderer options: [a] locked (set by lock()).
internal var kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl.a: Boolean
    get() = isLocked
    set(value) { if (value) lock() }
