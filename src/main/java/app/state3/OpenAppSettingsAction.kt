/*
 * Whatever the variant, shows the permission-settings rationale through the message sink, then
 * tries to open this app's system details screen, where permissions can be granted by hand.
 */
package app.state3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import bf.ErrorMessageSink
import tap.photo.boost.restoration.R

/**
 * Action to open app settings where users can manually grant permissions.
 */
class OpenAppSettingsAction(
    private val messenger: ErrorMessageSink,
    private val context: Context,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                messenger.show(R.string.permission_settings_rationale)
                // Any exception from building the intent or from startActivity is caught here
                // instead of reaching the caller.
                runCatching {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Uri.fromParts gives a "package:" URI with this app's package name, which
                        // picks the app whose details screen opens.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }.onFailure {
                    // On failure the rationale is shown a second time.
                    messenger.show(R.string.permission_settings_rationale)
                }
            }
            else -> {
                messenger.show(R.string.permission_settings_rationale)
                runCatching {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }.onFailure {
                    messenger.show(R.string.permission_settings_rationale)
                }
            }
        }
    }
}
