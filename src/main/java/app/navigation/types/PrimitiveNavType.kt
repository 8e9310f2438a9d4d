/*
 * Implements a NavType for Boolean, Float, Int, Long or String values, chosen by typeIndex. Reads,
 * parses and writes each branch on that one index, and hands String handling to
 * ImagePreviewViewModel.stringType. A null written by put comes back as null from get, because of
 * how put stores nulls.
 */
package app.navigation.types

import android.os.Bundle
import navigation.ImagePreviewViewModel
import fensaro.NavType

/**
 * [typeIndex] selects the value type: 0 Boolean, 1 Float, 2 Int, 3 Long, anything else String.
 */
class PrimitiveNavType(
    isNullableAllowed: Boolean,
    private val typeIndex: Int,
) : NavType<Any?>(isNullableAllowed) {
    /**
     * Uses safe casts, so a missing key or a value of another type yields null rather than
     * throwing.
     */
    override fun get(bundle: Bundle, key: String): Any? =
        when (typeIndex) {
            0 -> bundle.get(key) as? Boolean
            1 -> bundle.get(key) as? Float
            2 -> bundle.get(key) as? Int
            3 -> bundle.get(key) as? Long
            else -> ImagePreviewViewModel.stringType.get(bundle, key) as String?
        }

    /**
     * Non-string types hand parsing to the matching ImagePreviewViewModel type after the early
     * null check.
     */
    override fun parseValue(value: String): Any? =
        when (typeIndex) {
            0 -> if (value == "") null else ImagePreviewViewModel.boolType.parseValue(value)
            1 -> if (value == "") null else ImagePreviewViewModel.floatType.parseValue(value)
            2 -> if (value == "") null else ImagePreviewViewModel.intType.parseValue(value)
            3 -> if (value == "") null else ImagePreviewViewModel.longType.parseValue(value)
            else -> if (value.startsWith("", false)) value.removePrefix("") else if (value == "") null else if (value == "") "" else value
        }

    /**
     * A null becomes byte 0. For example, put(b, "k", null) with typeIndex 2 stores a Byte, so
     * get's `as? Int` fails and returns null. A non-null value of the wrong type throws
     * ClassCastException.
     */
    override fun put(bundle: Bundle, key: String,
                     value: Any?) {
        when (typeIndex) {
            0 -> value?.let { bundle.putBoolean(key, it as Boolean)  } ?: bundle.putByte(key, 0)
            1 -> value?.let { bundle.putFloat(key, it as Float)     } ?: bundle.putByte(key, 0)
            2 -> value?.let { bundle.putInt(key, it as Int)         } ?: bundle.putByte(key, 0)
            3 -> value?.let { bundle.putLong(key, it as Long)       } ?: bundle.putByte(key, 0)
            else -> ImagePreviewViewModel.stringType.put(bundle, key, value as String?)
        }
    }

    /**
     * Shared instances that allow null; stringType's index 4 takes each else branch.
     */
    companion object {
        val boolType = PrimitiveNavType(true, 0)
        val floatType = PrimitiveNavType(true, 1)
        val intType = PrimitiveNavType(true, 2)
        val longType = PrimitiveNavType(true, 3)
        val stringType = PrimitiveNavType(true, 4)
    }
}
