package app.session2

import android.content.Context
import android.content.SharedPreferences
import app.mivovia.edit.SharedPreferencesFactory
import buildinfo.BuildSettings
import lazyinit.LazyFactory
import eldelin.PhotoUiUtils

// Mixpanel data collection consent, stored in shared preferences
class CollectionPreferences(context: Context, buildConfig: BuildSettings) {

    // Default used while the user has not been asked yet
    val remoteCollectionDefault = LazyFactory.create { true }

    val preferences = LazyFactory.create(SharedPreferencesFactory(context, 2))

    val collectionEnabled: Boolean = (!sharedPreferences().getBoolean("mixpanel_collection_asked", false) && remoteCollectionDefault.value as Boolean)
            || sharedPreferences().getBoolean("mixpanel_collection_enabled", false)

    val collectionAskedFlag = PhotoUiUtils.preferenceFlow(sharedPreferences(), "mixpanel_collection_asked", false)
    val collectionEnabledFlag = PhotoUiUtils.preferenceFlow(sharedPreferences(), "mixpanel_collection_enabled", false)

    fun sharedPreferences(): SharedPreferences = preferences.value as SharedPreferences

    /** The preferences the consent is stored in (sharedPreferences). */
    fun preferences(): SharedPreferences = sharedPreferences()
}
