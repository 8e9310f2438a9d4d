package app.coroutines

import android.net.Uri

/** The arguments of the enhance result screen that EnhanceCollector changes before opening it again. */
data class ResultDestination(
    val beforeImageUri: Uri,
    val imageMapAllDataU2: String?,
    val afterImageUri: Uri?,
    val modelAnalytics: String?,
    val isFromEnhanceScreen: Boolean,
    val isSaved: Boolean,
)
