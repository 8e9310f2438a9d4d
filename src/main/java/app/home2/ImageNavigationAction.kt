/*
 * Navigates to the restoration destination with the given image, using the channel and destination
 * from the screen's restoration directions. Kind 0 and every other kind make the same call and
 * differ only in the last integer passed to AppDestination.withImage.
 */
package app.home2

import android.net.Uri
import app.destinations.AppDestination
import app.navigation.navigate

class ImageNavigationAction(
    val viewModel: HomeScreen,
    val imageUri: Uri,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val directions = viewModel.restorationDirections
                navigate(
                    directions.navigationChannel,
                    AppDestination.withImage(directions.destination, imageUri, null, null, imageUri, 14078)
                )
            }
            else -> {
                val directions = viewModel.restorationDirections
                navigate(
                    directions.navigationChannel,
                    AppDestination.withImage(directions.destination, imageUri, null, null, imageUri, 36606)
                )
            }
        }
    }
}
