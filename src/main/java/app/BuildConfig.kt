package app

/** Build constants the app's services read. */
object BuildConfig {
    /** The Google Cloud project the Play Integrity tokens are for (the integrity managers' project number). */
    const val GOOGLE_CLOUD_PROJECT_NUMBER: Long = 553_635_990_774L
}
