package app.remoteconfig

/** Where a remote-config template is kept (the active values or the defaults); null when none is. */
interface ConfigStore {
    fun getSnapshot(): ConfigSnapshot?
}
