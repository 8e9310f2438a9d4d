/*
 * Long constant whose type is the module's built-in Long primitive.
 */
package base

import builtins.PrimitiveType

import descriptors.ModuleDescriptor

import types.KotlinType

class LongValue(value: Long) : Wrapper<Long>(value) {
  override fun getType(module: ModuleDescriptor): KotlinType =
    module.builtIns.getPrimitiveKotlinType(PrimitiveType.LONG)

  /**
   * Renders as the value followed by a conversion call, e.g. 5 prints as 5.toLong().
   */
  override fun toString() = "$value.toLong()"
}
