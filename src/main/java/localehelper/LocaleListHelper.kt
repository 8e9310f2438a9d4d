package localehelper

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi

object LocaleListHelper {
    /** The system's locales, from the LOCALE_SERVICE object (API 33 and later). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getLocales(localeManager: Any): LocaleList = (localeManager as LocaleManager).systemLocales
}
