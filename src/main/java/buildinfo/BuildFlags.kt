package buildinfo

import buildconfig.BuildConfigType
import buildconfig.isDebugOrQa

/** Build-type checks under the name the merged coroutine bodies call. */
object BuildFlags {
    /** True for the debug and QA build types. */
    @JvmStatic
    fun isDebugOrQa(type: BuildConfigType): Boolean = type.isDebugOrQa()

    /** True for the release build type (DispatchingFunction kind 11: debug values can't be set there). */
    @JvmStatic
    fun isRelease(type: BuildConfigType): Boolean = type == BuildConfigType.RELEASE
}
