package app.ui.helpers2

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts the SDKs every process needs before its components run: the default Firebase app, from
 * the options in the app's resources (google_app_id, google_api_key, project_id, ...).
 */
object SdkInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
