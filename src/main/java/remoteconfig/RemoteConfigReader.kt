/*
 * Reads a config entry that holds separate DEBUG, RELEASE and QA values, checks all three, and
 * returns the value for the build type fixed in this class. Any missing value, or any value whose
 * runtime class differs from the requested KClass, ends the call with an IllegalArgumentException.
 */
package remoteconfig

import buildconfig.BuildConfigType
import configmap.ConfigMap
import kotlin.reflect.KClass

class RemoteConfigReader(private val map: ConfigMap) {
    /**
     * Fixed at RELEASE, so resolveValue returns releaseValue, yet the DEBUG and QA values must
     * still be present and of the right type.
     */
    private val buildConfigType = BuildConfigType.RELEASE

    fun <T: Any> resolveValue(
        type: KClass<*>,
        key: String
    ): T {
        // Missing values are checked in DEBUG, RELEASE, QA order, so a key with no values at all
        // is reported as missing DEBUG.
        val debugValue: T = map[key]?.debugValue() ?: throwMissingValue(
            key,
            "DEBUG",
            "debugValue"
        )
        val releaseValue: T = map[key]?.releaseValue() ?: throwMissingValue(
            key,
            "RELEASE",
            "releaseValue"
        )
        val qaValue: T = map[key]?.qaValue() ?: throwMissingValue(
            key,
            "QA",
            "qaValue"
        )

        // These runtime classes are compared with type by exact equality, so requesting Any::class
        // when a stored value is an Int throws, because a subclass does not match.
        val debugValueType = debugValue::class
        val releaseValueType = releaseValue::class
        val qaValueType = qaValue::class

        // Type checks run QA first, then DEBUG, then RELEASE, and the first mismatch found is the
        // one reported.
        if (qaValueType != type) throwTypeMismatch(
            key,
            qaValue,
            qaValueType,
            type,
            "qaValue"
        )

        if (debugValueType != type) throwTypeMismatch(
            key,
            debugValue,
            debugValueType,
            type,
            "debugValue"
        )

        if (releaseValueType != type) throwTypeMismatch(
            key,
            releaseValue,
            releaseValueType,
            type,
            "releaseValue"
        )

        return when (buildConfigType) {
            BuildConfigType.DEBUG -> debugValue
            BuildConfigType.RELEASE -> releaseValue
            BuildConfigType.QA -> qaValue
        }
    }

    private companion object {
        // The messages start with an empty line.
        private fun throwTypeMismatch(
            key: String,
            value: Any,
            valueType: KClass<*>,
            clazz: KClass<*>,
            expectedValueType: String
        ): Nothing = throw IllegalArgumentException(
            """

                        Config KEY = $key with VALUE = $value is declared as type $valueType
                        but is expected as $clazz, make sure to change $expectedValueType into $clazz type.
                        Requested from config = RELEASE
                            """.trimIndent()
        )

        private fun throwMissingValue(
            key: String,
            buildConfigText: String,
            requestedValue: String
        ): Nothing = throw IllegalArgumentException(
            """

                        Config hasn't found a $buildConfigText value for $key
                        make sure you've provided a $buildConfigText value for $key
                        Requested from value $requestedValue
                            """.trimIndent()
        )
    }

}
