/*
 * Array constant over nested constants; its type is always the KotlinType passed in.
 */
package base

import types.KotlinType

class ArrayValue(value: List<ConstantValue<*>>, val type: KotlinType) :
  ArrayValueBase(value, { type })
