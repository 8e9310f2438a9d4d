package app.navargs

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Exposes the NavHostController to the provider's default helpers.
 */
internal class EditToolArguments(private val navController: NavHostController) : NavControllerProvider {
    override fun getNavController(): NavHostController {
        return navController
    }

    fun storeImageUris(beforeUri: Uri?, afterUri: Uri?) {
        // Each URI has its own prefixed key, and null values are passed through as given.
        putUriArgument("ArgumentsFromEditTool_BEFORE_IMAGE_URI", beforeUri)
        putUriArgument("ArgumentsFromEditTool_AFTER_IMAGE_URI", afterUri)
    }
}
