/*
 * Lets callers treat loading a function descriptor as an ordinary two-argument function, with the
 * owner, name and signature overrides describing the target for reflection and invoke simply
 * delegating.
 */
package load.function.adapter

import app.functional.FunctionReferenceBase
import app.functional.Reflection
import deserialization.MemberDeserializer
import metadata.ProtoFunction
import reflection.DeclarationContainer

/**
 * Function reference to [MemberDeserializer.loadFunction], taking the deserializer and the function proto.
 */
class LoadFunctionReference(arity: Int) : FunctionReferenceBase(arity),
    Function2<MemberDeserializer, ProtoFunction, Any?> {
  override fun getOwner(): DeclarationContainer = Reflection.factory.getOrCreateKotlinClass(MemberDeserializer::class.java)

  override fun getName(): String = "loadFunction"

  /**
   * This must match the target's JVM descriptor: it takes a ProtoBuf Function and returns a
   * SimpleFunctionDescriptor, and ${'$'} puts a literal dollar sign into the string.
   */
  override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf${'$'}Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

  override operator fun invoke(p0: MemberDeserializer, p1: ProtoFunction): Any? {
    return p0.loadFunction(p1)
  }

  companion object {
    /**
     * A single shared instance with arity 2, matching invoke's two parameters.
     */
    @JvmField
    val instance: LoadFunctionReference = LoadFunctionReference(2)
  }
}
