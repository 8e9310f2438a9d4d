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

    // part F: editor tools (jobs 16-25): their result files, engines and resolution
    val toolTemporaryFileSaver by lazy { storage.TemporaryFileSaver(kotlinx.coroutines.Dispatchers.IO, lazy { java.io.File(appContext.cacheDir, "temporary_transformations") }) }
    val toolPermanentFileSaver by lazy { media.PermanentFileSaver(kotlinx.coroutines.Dispatchers.IO, lazy { java.io.File(appContext.filesDir, "transformations") }) }
    val toolResolutionProvider by lazy { media.ResolutionProvider() }
    val sharpenEngine by lazy { app.sharpen.engine.SharpenEngine() }
    val smoothEngine by lazy { app.background.tasks.SmoothEngine() }
    val blurEngine by lazy { app.beforeafter.BlurEngine(appContext) }
    val miganInpainter by lazy { app.inpainting.MiganInpainter(appContext, kotlinx.coroutines.Dispatchers.Default) }
}
