package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.util.dispatch.MultiDispatcher
import app.xml.AttributeUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Parser state used while reading the XML attributes of a vector resource.
 */
internal class AndroidVectorParser(parser: XmlResourceParser) {
    val parser: XmlPullParser = parser

    /**
     * Shared parsing helper holding a float buffer.
     */
    val pathParser: MultiDispatcher = MultiDispatcher(7, false).apply { payload = FloatArray(64) }

    /**
     * Changing configurations accumulated from the typed arrays read so far.
     */
    var changingConfigurations: Int = 0

    /**
     * Reads a float attribute from the typed array if the parser has the attribute and records the
     * typed array's changing configurations.
     *
     * @param a The typed array preloaded with the Attr values.
     * @param attribute The name of the attribute.
     * @param index The index to access to the value of an Attr within an array.
     * @param defaultValue Default value of the property.
     * @return the value if the attribute exists, if it does not exist, return the default value.
     */
    fun readFloatAttribute(
        a: TypedArray, attribute: String, index: Int,
        defaultValue: Float
    ): Float {
        // An absent attribute always yields defaultValue.
        val returnValue = if (AttributeUtils.hasAttribute(parser, attribute)) {
            a.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Config changes are recorded even when the attribute is absent.
        addConfigChanges(a.changingConfigurations)
        return returnValue
    }

    /**
     * Adds configuration flags to the bit mask.
     */
    fun addConfigChanges(changingConfigurations: Int) {
        // Flags are OR-ed in and never cleared, so the mask only grows while parsing.
        this.changingConfigurations = this.changingConfigurations or changingConfigurations
    }

    /**
     * Equality and hashCode use only parser and changingConfigurations. pathParser and its buffer
     * are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (parser != other.parser) return false
        if (changingConfigurations != other.changingConfigurations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + changingConfigurations
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, " +
                "config=$changingConfigurations)"
    }
}
