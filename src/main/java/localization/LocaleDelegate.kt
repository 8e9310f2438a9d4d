// The app's locales as the language pick (app/ui/gallery/DispatchingLambda kind 10) sets them: from API 33 the
// system's LocaleManager keeps them (what d_2.v reads back); before it, the requested locales held here and handed
// to the open activities' delegates (the app opens none).
package localization

import android.app.LocaleManager
import android.content.Context
import java.lang.ref.WeakReference
import locale.AppLocales

object LocaleDelegate {
    @JvmField
    val lock = Any()

    @JvmField
    var appLocales: AppLocales? = null

    @JvmField
    val activeDelegates: MutableSet<WeakReference<Any>> = mutableSetOf()

    @JvmStatic
    fun applyLocales(context: Context, locales: AppLocales) {
        context.getSystemService(LocaleManager::class.java)?.applicationLocales = locales.wrapper.localeList
    }
}
