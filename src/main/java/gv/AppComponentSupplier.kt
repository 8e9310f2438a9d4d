package gv

import android.app.Application
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Builds the application's singleton graph for its component manager.
 */
class AppComponentSupplier(private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppComponent(application).also { it.loadKoinViewModels() }
}
