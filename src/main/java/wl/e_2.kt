// Moshi's internal Util under the shrunk name the generated boost adapters call.
package wl

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.internal.Util

object e_2 {
    @JvmField
    val c: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!

    fun f(propertyName: String, jsonName: String, reader: app.json2.v_2): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader.reader)

    fun l(propertyName: String, jsonName: String, reader: app.json2.v_2): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader.reader)
}
