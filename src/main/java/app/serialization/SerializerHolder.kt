package app.serialization

import app.serial.ValueSerializer

/** The cached serializer of one class (app.dispatch6.Dispatcher kind 6), null when the class has none. */
class SerializerHolder(@JvmField val serializer: ValueSerializer?)
