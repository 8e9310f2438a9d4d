package buildconfig

/** The running build's settings that the NordeVex remote config sends as attributes. */
class BuildConfig(val versionCode: Int, val flavor: String)
