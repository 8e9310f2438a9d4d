package buildconfig

/** Whether this is a release build (the property form some files read). */
val BuildConfigType.isRelease: Boolean
    get() = this == BuildConfigType.RELEASE

/** Whether analytics events are also kept in memory for the QA event viewer: not in release builds. */
val BuildConfigType.isEventLogEnabled: Boolean
    get() = isDebugOrQa()
