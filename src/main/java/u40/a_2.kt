package u40

import android.os.Bundle
import androidx.navigation.NavType
import java.io.Serializable

/**
 * The argument types of the route destinations. A route writes each value as text; a null as
 * "%02null%03" and an empty string as "%02%03" (the navigation library hands them on URL-decoded,
 * as "\u0002null\u0003" and "\u0002\u0003"). The parsed value goes into the entry's arguments as
 * it is (a String, Boolean, Float, Int or Long), null when the route held the null marker.
 */
object a_2 {
    /** Text. */
    @JvmField
    val q: NavType<String?> = EncodedNavType("string") { it }

    /** Boolean. */
    @JvmField
    val m: NavType<Boolean?> = EncodedNavType("boolean") { it.toBooleanStrict() }

    /** Float. */
    @JvmField
    val n: NavType<Float?> = EncodedNavType("float") { it.toFloat() }

    /** Int. */
    @JvmField
    val intType: NavType<Int?> = EncodedNavType("integer") { it.toInt() }

    /** Long. */
    @JvmField
    val longType: NavType<Long?> = EncodedNavType("long") { it.toLong() }

    /** Decodes the route's null and empty markers; other text is parsed by [parse]. */
    fun <T> decode(value: String, parse: (String) -> T): T? = when (value) {
        "%02null%03", "\u0002null\u0003" -> null
        "%02%03", "\u0002\u0003" -> parse("")
        else -> parse(value)
    }

    private class EncodedNavType<T : Serializable>(
        override val name: String,
        private val parse: (String) -> T,
    ) : NavType<T?>(true) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun get(bundle: Bundle, key: String): T? = bundle.get(key) as T?

        override fun put(bundle: Bundle, key: String, value: T?) = bundle.putSerializable(key, value)

        override fun parseValue(value: String): T? = decode(value, parse)
    }
}
