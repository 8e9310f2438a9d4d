package config

import buildconfig.BuildConfigType

/** Whether the build type is the release one (the integrity interceptor's name). */
fun BuildConfigType.isRelease(): Boolean = this == BuildConfigType.RELEASE
