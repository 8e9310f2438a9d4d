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
}
