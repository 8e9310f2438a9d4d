package com.bumptech.glide

import android.content.Context
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import locale.LocaleListWrapper
import locale.LocaleWrapper

/** The app's own language setting (empty when the app follows the system). */
object d_2 {
    @JvmStatic
    fun v(context: Context): LocaleWrapper {
        val locales = LocaleManagerCompat.getApplicationLocales(context)
        return LocaleWrapper(LocaleListWrapper(LocaleList.forLanguageTags(locales.toLanguageTags())))
    }
}
