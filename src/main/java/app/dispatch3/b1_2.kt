package app.dispatch3

import app.ui.purchase.PurchaseUi
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/**
 * kotlin-reflect's capturing substitution (wrapWithCapturingSubstitution's delegate, [kind] 1 = approximate
 * contravariant captured types): each projection [substitution] gives is captured as PurchaseUi.wrapTypeProjection
 * does it, against the key's type parameter.
 */
class b1_2(substitution: TypeSubstitution, @JvmField val kind: Int) : DelegatedTypeSubstitution(substitution) {
    override fun approximateContravariantCapturedTypes(): Boolean = kind == 1

    override fun get(key: KotlinType): TypeProjection? =
        super.get(key)?.let { PurchaseUi.wrapTypeProjection(it, key.constructor.declarationDescriptor as? TypeParameterDescriptor) }
}
