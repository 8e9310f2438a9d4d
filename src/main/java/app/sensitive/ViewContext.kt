package app.sensitive

import android.view.View

/**
 * A view together with whether it lies inside a safe container.
 *
 * @property view The view.
 * @property isInsideSafeContainer Whether this view is nested within a safe container.
 */
data class ViewContext(
    val view: View,
    val isInsideSafeContainer: Boolean
)
