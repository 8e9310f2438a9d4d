/*
 * Wraps a Locale and compares, hashes and prints it by its language tag.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        // Locales with the same tag are equal, which keeps equals consistent with hashCode, since
        // both use that tag.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
