package app.devconfig

/** [DevConfigAction] that leaves the developer options (DispatchingFunction kind 11: back). */
data object CloseDevOptions : DevConfigAction()

/** [DevConfigAction] that loads home's content again (DispatchingFunction kind 11). */
data object ReloadHome : DevConfigAction()
