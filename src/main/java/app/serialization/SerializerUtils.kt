/*
 * Builds list and map serializers, where map keys always use StringSerializer. It also wraps a
 * serializer as nullable only when its descriptor is not nullable already, so a serializer is
 * never wrapped twice.
 */
package app.serialization

import app.functional.PrimitiveKind
import app.functional.SerialKind
import serialization.Serializer

fun listSerializer(elementSerializer: Serializer<*>): ListSerializer = ListSerializer(elementSerializer, 0)

fun mapSerializer(valueSerializer: Serializer<*>): MapSerializer = MapSerializer(StringSerializer, valueSerializer, 1)

fun Serializer<*>.nullableSerializer(): Serializer<*> =
    if (descriptor.isNullable) this else NullableSerializer(this)

fun SerialKind.referenceSerialKind() {
    UnitSerializer
}

fun PrimitiveKind.referencePrimitiveKind() {
    StringSerializer
}
