package om

import android.app.Service
import app.di.ServiceComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A service's component holder (the generated graph's service component manager): the service's
 * component is built over the application's [app.di.AppComponent].
 */
class AppComponent(private val service: Service) {
    fun generatedComponent(): Any {
        @Suppress("UNCHECKED_CAST")
        val application = service.application as GeneratedComponentManager<Any>
        return ServiceComponent(application.generatedComponent() as app.di.AppComponent)
    }
}
