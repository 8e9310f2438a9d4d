/*
 * Works out the app language from the context's first locale and broadcasts it through a shared
 * flow that replays the latest value. resolveLanguage matches the locale's language code against
 * AppLanguage codes; calling post on languageChanged is the only path that emits, so collectors
 * receive nothing until the first post.
 */
package app.settings

import android.content.Context
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LanguageResolver(val context: Context) {
    private val mutableLanguage = MutableSharedFlow<AppLanguage>(
        replay = 1,
        extraBufferCapacity = 5
    )
    val language = mutableLanguage.asSharedFlow()
    fun resolveLanguage(): AppLanguage {
        val locales = d_2.v(context).localeList.locales
        if (locales.isEmpty()) {
            return AppLanguage.AUTOMATIC
        }
        val languageCode = locales[0]?.language ?: return AppLanguage.AUTOMATIC
        // An unmatched code, such as a language with no AppLanguage entry, also yields AUTOMATIC.
        return AppLanguage.entries.firstOrNull { it.code == languageCode }
            ?: AppLanguage.AUTOMATIC
    }

    /** Posted by the language pick once the app's locales changed: [language] hands on the language now in force. */
    val languageChanged = LanguageChange { mutableLanguage.tryEmit(resolveLanguage()) }

    class LanguageChange(private val onChange: () -> Unit) {
        fun post(value: Unit) = onChange()
    }

}
