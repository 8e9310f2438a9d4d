// kotlin-reflect's function classes and the invoke function of one (FunctionN.invoke).
package functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name

typealias FunctionClass = FunctionClassDescriptor

/**
 * The operator invoke of [functionClass] (suspend when [isSuspend]). Stands in for kotlin-reflect's
 * FunctionInvokeDescriptor, whose constructor is private: the same descriptor, made the same way.
 */
class FunctionInvokeDescriptor(
    functionClass: FunctionClassDescriptor,
    original: FunctionInvokeDescriptor?,
    kind: CallableMemberDescriptor.Kind,
    isSuspend: Boolean,
) : SimpleFunctionDescriptorImpl(functionClass, original, annotations.Annotations.EMPTY, Name.identifier("invoke"), kind, SourceElement.NO_SOURCE) {
    init {
        setOperator(true)
        setSuspend(isSuspend)
        setHasStableParameterNames(false)
    }
}
