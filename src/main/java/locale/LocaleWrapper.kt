package locale

import android.os.LocaleList
import java.util.Locale

/** A list of locales, as the app's language settings read and store it. */
class LocaleWrapper(@JvmField val wrapper: LocaleListWrapper) {
    val localeList: LocaleListWrapper
        get() = wrapper

    /** The platform list, under the name the app-locale loader reads. */
    val impl: LocaleListWrapper
        get() = wrapper

    companion object {
        @JvmField
        val empty = LocaleWrapper(LocaleListWrapper(LocaleList.getEmptyLocaleList()))

        @JvmStatic
        fun fromLanguageTags(tags: String?): LocaleWrapper =
            if (tags.isNullOrEmpty()) empty else LocaleWrapper(LocaleListWrapper(LocaleList.forLanguageTags(tags)))

        /** [empty] and [fromLanguageTags] under the names the app-locale loader calls. */
        @JvmField
        val EMPTY = empty

        @JvmStatic
        fun forLanguageTags(tags: String?): LocaleWrapper = fromLanguageTags(tags)
    }

    /** Two lists of the same locales in the same order are equal (the language pick compares the current and the picked). */
    override fun equals(other: Any?): Boolean = other is LocaleWrapper && other.wrapper.localeList == wrapper.localeList

    override fun hashCode(): Int = wrapper.localeList.hashCode()
}

/** The platform locale list inside a [LocaleWrapper]. */
class LocaleListWrapper(@JvmField val localeList: LocaleList) {
    val locales: List<Locale?>
        get() = List(localeList.size()) { localeList.get(it) }
}
