package buildconfig

/** The kind of build; the app's code names RELEASE. */
enum class BuildConfigType {
    DEBUG,
    QA,
    RELEASE
}

fun BuildConfigType.isRelease(): Boolean = this == BuildConfigType.RELEASE

fun BuildConfigType.isDebugOrQa(): Boolean = this == BuildConfigType.DEBUG || this == BuildConfigType.QA
