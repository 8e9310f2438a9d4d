/*
 * Stateless helpers for JSON token names, a file-name filter, linear rescaling, hash-combining
 * steps and string building, plus thin wrappers that pass their arguments on to a composer, a
 * premium manager, a value checker or a track output. No function keeps state between calls, so
 * each one can be called on its own in any order. The hash helpers chain by feeding one call's
 * result in as the next seed.
 */
package app.util2

import android.os.Bundle
import interaction.InteractionSource
import runtime.Composer
import premium.PremiumManager
import app.core2.VerificationRepository
import node.NodeUpdater
import validation.ValueChecker
import media.TrackFormatBuilder
import extractor.TrackOutput
import media.TrackFormat
import common.ValueFormatter

/**
 * Token codes 1 through 10 map to fixed names; any other code gives the four-letter text "null",
 * not a Kotlin null.
 */
fun getJsonTokenName(tokenType: Int): String = when (tokenType) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/**
 * Mode 3 accepts any name starting with "icon"; every other mode accepts only one exact debug log
 * file name.
 */
fun isLoggableFile(mode: Int, fileName: String): Boolean = when (mode) {
    3 -> fileName.startsWith("icon")
    else -> fileName == "UXCamDebugLog.log"
}

/**
 * Subtracts min, then scales, then adds offset: value 5, min 2, scale 3, offset 1 gives (5-2)*3+1
 * = 10.
 */
fun scaleAndOffset(value: Float, min: Float, scale: Float, offset: Float): Float =
    ((value - min) * scale) + offset

/**
 * One step of a seed-and-multiply hash; Int arithmetic wraps silently on overflow. Seed 1 and
 * prime 31 with an Int value 4 give (1+4)*31 = 155, which becomes the next seed.
 */
fun hashCombineFloat(value: Float, seed: Int, prime: Int): Int =
    (seed + value.hashCode()) * prime

fun hashCombineInt(value: Int, seed: Int, prime: Int): Int =
    (seed + value.hashCode()) * prime

fun hashCombineLong(seed: Int, prime: Int, value: Long): Int =
    (seed + value.hashCode()) * prime

fun hashCombineString(seed: Int, prime: Int, value: String): Int =
    (seed + value.hashCode()) * prime

/**
 * A Boolean hashes to 1231 for true and 1237 for false, so seed 1 and prime 31 with true give
 * (1+1231)*31 = 38192.
 */
fun hashCombineBoolean(seed: Int, prime: Int, value: Boolean): Int =
    (seed + value.hashCode()) * prime

fun newReaderFrom(composer: Composer): InteractionSource {
    val reader = InteractionSource()
    composer.updateRememberedValue(reader)
    return reader
}

fun newClassCastException(o: Any): ClassCastException {
    o::class.java
    return ClassCastException()
}

fun newIteratorClassCastException(iterator: Iterator<Any>): ClassCastException {
    iterator.next()::class.java
    return ClassCastException()
}

fun getBundleValue(bundle: Bundle, bundleName: String?, key: String, keyName: String?, fetchKey: String?): Any? =
    bundle.get(fetchKey)

/**
 * Capacity only presizes the buffer, so the result always equals text.
 */
fun concatWithCapacity(capacity: Int, text: String): String {
    return StringBuilder(capacity).append(text).toString()
}


fun concatTwo(first: String, second: String): String {
    return StringBuilder(first).append(second).toString()
}


fun concatThree(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}


fun concatFive(
    first: String, second: String, third: String, fourth: String, fifth: String
): String {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
}


/**
 * Mutates the caller's builder and returns its whole contents, not just the appended part.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, char: Char): String {
    builder.append(value).append(char)
    return builder.toString()
}


fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, char: Char): String {
    builder.append(value).append(char)
    return builder.toString()
}

/**
 * Returns the builder so callers can keep appending: count 3 with "a" and "b" gives "a3b".
 */
fun buildIntSandwich(count: Int, first: String, second: String): StringBuilder {
    return StringBuilder(first).append(count).append(second)
}


fun buildMixedSandwich(first: String, num1: Int, middle: String, num2: Int, last: String): StringBuilder {
    return StringBuilder(first).append(num1).append(middle).append(num2).append(last)
}

/**
 * Both entries are added in argument order before build, and addEntry takes the index before the
 * name.
 */
fun buildWithTwoEntries(manager: PremiumManager, name: String, index: Int, name2: String, index2: Int): VerificationRepository {
    manager.addEntry(index, name)
    manager.addEntry(index2, name2)
    return manager.build()
}

fun checkFiveValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    ValueChecker.check(first)
    ValueChecker.check(second)
    ValueChecker.check(third)
    ValueChecker.check(fourth)
    ValueChecker.check(fifth)
}
/**
 * The index is stored as the remembered value before the updater is applied to the slot.
 */
fun writeIndexedEntry(index: Int, composer: Composer, slot: Int, value: NodeUpdater) {
    composer.updateRememberedValue(index)
    composer.apply(slot, value)
}

/**
 * The formatted timestamp comes before the text.
 */
fun appendFormattedTimestamp(timestamp: Long, text: String, builder: StringBuilder) {
    builder.append(ValueFormatter.format(timestamp)).append(text)
}

fun subscribeWrapped(source: TrackFormatBuilder, subscriber: TrackOutput) {
    subscriber.format(TrackFormat(source))
}

/**
 * If errorKey equals key, the error message overwrites the value; a message-less exception stores
 * null.
 */
fun putErrorEntries(map: HashMap<String, Any?>, key: String, value: String, e: Exception, errorKey: String) {
    map.put(key, value)
    map.put(errorKey, e.message)
}

fun describeJsonToken(tokenType: Int): String = when (tokenType) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}
