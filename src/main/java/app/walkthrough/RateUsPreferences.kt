package app.walkthrough

import android.content.SharedPreferences
import app.reviews.RATE_US_DIALOG_LAST_SHOWN_DATE
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.LocalDate

/** The walkthrough's preferences as SwitchedFunction's kind 19 calls them: [store] keeps the day rate-us was last offered. */
class RateUsPreferences(val store: Store) {
    class Store(private val preferences: SharedPreferences) {
        fun setRateUsDialogLastShownDate() =
            preferences.edit().putString(RATE_US_DIALOG_LAST_SHOWN_DATE, LocalDate.now().toString()).apply()
    }
}

/** A remote boolean as SwitchedFunction's kind 19 reads it: [config]'s value of a key. */
class RemoteFlag(val config: Config) {
    class Config(private val remoteConfig: FirebaseRemoteConfig) {
        fun value(key: String): Boolean = remoteConfig.getBoolean(key)
    }
}
