// Library members that ComposeScreenHelpers' library branches call in a form Kotlin does not give them
// (a property read as a getter call, an internal field of the library's module): each the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import androidx.paging.PagingSource
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule

internal val SerializersModule.class2ContextualFactory: Map<*, *>
    get() = (this as SerialModuleImpl).class2ContextualFactory

internal val SerializersModule.polyBase2Serializers: Map<*, *>
    get() = (this as SerialModuleImpl).polyBase2Serializers

internal val SerializersModule.polyBase2DefaultSerializerProvider: Map<*, *>
    get() = (this as SerialModuleImpl).polyBase2DefaultSerializerProvider

internal val SerializersModule.polyBase2DefaultDeserializerProvider: Map<*, *>
    get() = (this as SerialModuleImpl).polyBase2DefaultDeserializerProvider

internal fun KClass<*>.simpleName(): String? = simpleName

internal fun KSerializer<*>.getDescriptor(): SerialDescriptor = descriptor

internal fun SerialDescriptor.getKind(): SerialKind = kind

internal fun SerialDescriptor.getElementsCount(): Int = elementsCount

internal fun PagingSource.LoadParams<*>.key(): Any? = key

internal val FunctionClassDescriptor.declaredParameters: List<TypeParameterDescriptor>
    get() = declaredTypeParameters

internal fun FunctionClassDescriptor.thisAsReceiverParameter(): ReceiverParameterDescriptor = thisAsReceiverParameter

/** Whether the invoke's parameter names were made up (p1, p2, ...). */
internal var functions.FunctionInvokeDescriptor.hasSynthesizedParameterNames: Boolean
    get() = hasSynthesizedParameterNames()
    set(value) = setHasSynthesizedParameterNames(value)

/** SimpleFunctionDescriptorImpl.initialize, with the lists as the invoke's builder holds them. */
@Suppress("UNCHECKED_CAST")
internal fun functions.FunctionInvokeDescriptor.initialize(
    extensionReceiver: ReceiverParameterDescriptor?, dispatchReceiver: ReceiverParameterDescriptor?, contextReceivers: List<*>,
    typeParameters: List<*>, valueParameters: List<*>, returnType: kotlin.reflect.jvm.internal.impl.types.KotlinType?,
    modality: kotlin.reflect.jvm.internal.impl.descriptors.Modality, visibility: kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility,
): kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl = initialize(
    extensionReceiver, dispatchReceiver, contextReceivers as List<ReceiverParameterDescriptor>,
    typeParameters as List<TypeParameterDescriptor>, valueParameters as List<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor>,
    returnType, modality, visibility,
)
