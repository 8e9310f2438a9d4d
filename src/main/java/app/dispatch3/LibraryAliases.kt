// The names under which PurchaseUi's kotlin-reflect branches use these library classes, joined to the real ones.
package app.dispatch3

typealias c1_2 = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
typealias d0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias l1_2 = kotlin.reflect.jvm.internal.impl.types.Variance
typealias p0 = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias w0_2 = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias y_2 = kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
typealias z0_2 = kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** KotlinTypeFactory.simpleType (no type refiner). */
object g0_2 {
    @JvmStatic
    fun c(attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes, constructor: w0_2, arguments: List<z0_2>, nullable: Boolean) =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable)
}

/** TypeAttributes: [c] the empty attributes. */
object s0_2 {
    @JvmField val c: kotlin.reflect.jvm.internal.impl.types.TypeAttributes =
        (kotlin.reflect.jvm.internal.impl.types.TypeAttributes::class.java.getField("Companion").get(null) as kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion).getEmpty()
}

/** TypeAttributes' empty attributes, under the name TaggedFunction0's kind 5 reads. */
object SpanValue {
    @JvmField val EMPTY: kotlin.reflect.jvm.internal.impl.types.TypeAttributes = s0_2.c
}

/** KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope (a type whose member scope is computed lazily). */
object ValueFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(
        attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes, constructor: w0_2, arguments: List<*>,
        memberScope: kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope, nullable: Boolean,
    ) = kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
        attributes, constructor, arguments as List<z0_2>, nullable, memberScope,
    )
}

/** The bounds of what is brought into view, asked when needed (RenderCallback kind 0). */
typealias h0_2 = () -> androidx.compose.ui.geometry.Rect?

/** The same bounds under the name app/coroutines/MediaActionContinuation body 2 (foundation's bring-into-view) casts to. */
typealias DispatchLambda = () -> androidx.compose.ui.geometry.Rect?
