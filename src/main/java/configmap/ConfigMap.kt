package configmap

/** The app's per-build configuration (RemoteConfigReader reads it): each key's values in the debug, QA and release builds. */
class ConfigMap(private val values: Map<String, BuildValues>) {
    operator fun get(key: String): BuildValues? = values[key]
}
