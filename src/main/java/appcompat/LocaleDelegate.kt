// AppCompat's per-app locales as the app-locale loader reads them.
package appcompat

import androidx.appcompat.app.AppCompatDelegate
import locale.LocaleWrapper

object LocaleDelegate {
    /** AppCompatDelegate.getApplicationLocales(): on API 33 and above it reads the platform's app locales. */
    @JvmStatic
    fun refreshApplicationLocales() {
        AppCompatDelegate.getApplicationLocales()
    }

    /** The app locales AppCompat holds (below API 33, those it stored). */
    @JvmStatic
    val storedLocales: LocaleWrapper?
        get() = LocaleWrapper.fromLanguageTags(AppCompatDelegate.getApplicationLocales().toLanguageTags())
}
