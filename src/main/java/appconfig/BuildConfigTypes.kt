package appconfig

import buildconfig.BuildConfigType

fun BuildConfigType.isRelease(): Boolean = this == BuildConfigType.RELEASE
