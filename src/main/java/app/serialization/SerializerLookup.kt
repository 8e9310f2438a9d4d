package app.serialization

import app.reflect.KClassRef
import app.serial.ValueSerializer

/** A serializer cache looked up by class (app.dispatch6.Dispatcher kind 6): the class's serializer, or null when it has none. */
interface SerializerLookup {
    fun lookup(key: KClassRef): ValueSerializer?
}
