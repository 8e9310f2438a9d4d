/*
 * Opens a legal page in an app the user picks, as a no-argument callback. A linkType of 0 builds
 * the terms-of-service address from the remote-config domain, and any other value uses the
 * privacy-policy address from the web URL provider. Each path wraps a view intent in a chooser
 * with a localized title.
 */
package app.billing2

import android.content.Context
import android.content.Intent
import android.net.Uri
import purchase.PurchaseViewModel
import tap.photo.boost.restoration.R

class OpenLinkAction(
    private val context: Context,
    private val remoteConfig: PurchaseViewModel,
    private val linkType: Int
) : () -> Unit {
    override fun invoke() {
            // Only 0 selects the terms page; every other linkType, negative ones included, falls
            // through to the privacy policy.
            when (linkType) {
                0 -> {
                    val baseDomain =
                        remoteConfig.webUrlProvider.configProvider.remoteConfig.getString("base_domain")
                    // The domain is inserted as read between an https scheme and the fixed terms
                    // path.
                    val termsOfServiceUrl =
                        Uri.parse("https://" + baseDomain + "/terms-of-service-general")
                    try {
                        // A throwable from starting the chooser is caught, so the tap then has no
                        // visible effect.
                        context.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, termsOfServiceUrl),
                                context.getString(
                                    R.string.choose_an_application
                                )
                            )
                        )
                    } catch (t: Throwable) {
                    }
                }

                else -> {
                    val privacyPolicyUrl =
                        Uri.parse(remoteConfig.webUrlProvider.privacyPolicyUrl())
                    try {
                        context.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, privacyPolicyUrl),
                                context.getString(
                                    R.string.choose_an_application
                                )
                            )
                        )
                    } catch (t: Throwable) {
                    }
                }
            }
        }
}
