package app.di

import android.content.Context

/**
 * The app's singleton dependency graph as the running program builds it: every object is made once,
 * on first use, from the objects above it. The tree's generated graph (app/di/AppModule.kt,
 * app/di2) names the same objects behind Dagger's switching providers; it stays out of the build.
 * Each feature adds the objects its screens and workers need, one `by lazy` line each.
 */
class AppComponent(context: Context) {
    val appContext: Context = context.applicationContext

    // part E: picker face check, enhance, result, save
    val mnnFaceDetector by lazy { app.face.mnn.MnnFaceDetector(appContext, app.home.loader.PerformanceConfig()) }
    val talneRixMinFaceAreaRemoteValueProvider by lazy {
        remoteconfig.RemoteLongValueProvider(
            object : remoteconfig.RemoteConfigSource {
                override fun getLong(key: String) = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key)
            },
            "android_talne_rix_min_face_area",
        )
    }
}
