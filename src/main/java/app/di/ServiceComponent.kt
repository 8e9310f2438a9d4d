package app.di

/** A service's component: what services pull from the app's graph, through [appModule]. */
class ServiceComponent(val appModule: AppComponent)
