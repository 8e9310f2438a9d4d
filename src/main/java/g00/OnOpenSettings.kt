package g00

/** The gallery row's "open settings" (photo access denied): the app's system settings. */
object OnOpenSettings : HomeEvent()
