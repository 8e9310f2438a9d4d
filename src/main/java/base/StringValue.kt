/*
 * String constant typed as the module's built-in String.
 */
package base

import descriptors.ModuleDescriptor

import types.KotlinType

class StringValue(value: String) : ConstantValue<String>(value) {
  override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType

  /**
   * Wraps the raw value in quotes, e.g. abc prints as "abc".
   */
  override fun toString() = "\"$value\""
}
