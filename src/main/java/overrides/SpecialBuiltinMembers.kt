package overrides

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature

/** kotlin-reflect's built-in members with a special JVM signature, under the names the tree calls. */
object SpecialBuiltinMembers {
    /** The built-in function (e.g. MutableCollection.remove) that [f] overrides with erased parameters in Java, or null. */
    @JvmStatic
    fun overriddenBuiltinFunction(f: FunctionDescriptor): FunctionDescriptor? =
        BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(f)
}
