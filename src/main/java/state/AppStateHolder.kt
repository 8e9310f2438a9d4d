package state

/** The app-wide state holder that SharedUtils.appState creates once. */
class AppStateHolder {
    companion object {
        @JvmStatic var instance: AppStateHolder? = null
    }
}
