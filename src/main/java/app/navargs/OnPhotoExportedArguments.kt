/*
 * Reads the exported image's Uri from a back stack entry's arguments Bundle and serves it as this
 * SavedImage's Uri.
 */
package app.navargs

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import images.SavedImage

internal class OnPhotoExportedArguments(private val backStackEntry: NavBackStackEntry) : BundleProvider, SavedImage {
    override fun getBundle(): Bundle? {
        return backStackEntry.arguments
    }

    /**
     * Throws IllegalArgumentException when getBundleUriArgument returns null for
     * "savedImageContentUri", so resolveUri, typed non-null, can only return a real Uri.
     */
    val savedImageUri: Uri
        get() = getBundleUriArgument("savedImageContentUri") ?: throw IllegalArgumentException(
            "OnPhotoExportedNavEntryArguments " +
                "savedUri is null or empty"
        )

    override fun resolveUri(): Uri = savedImageUri
}
