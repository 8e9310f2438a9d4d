/*
 * Null constant; its type is the module's built-in nullable Nothing type.
 */
package base

import descriptors.ModuleDescriptor

import types.KotlinType

internal class NullValue(value: Any?) : ConstantValue<Any?>(value) {
  override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.nullableNothingType
}
