/*
 * Opens either the privacy page (mode 0) or the terms page (any other mode) in a chooser built
 * from a VIEW intent. The URLs come from the purchase view model's web URL provider. As a
 * no-argument function object, it can be passed directly wherever a click callback is expected.
 */
package actions2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.purchase.flow.PurchaseViewModel
import tap.photo.boost.restoration.R

class OpenWithAction(
    private val context: Context,
    private val viewModel: PurchaseViewModel,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val uri = Uri.parse(viewModel.webUrlProvider.getPrivacyUrl())
                // Anything thrown while building or starting the chooser is swallowed, so invoking
                // the action never passes that failure to the caller.
                try {
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.VIEW", uri),
                            context.getString(R.string.open_with)
                        )
                    )
                } catch (e: Throwable) {
                    // No app can open the link; ignore.
                }
            }
            else -> {
                val uri = Uri.parse(viewModel.webUrlProvider.getTermsUrl())
                try {
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.VIEW", uri),
                            context.getString(R.string.open_with)
                        )
                    )
                } catch (e: Throwable) {
                    // No app can open the link; ignore.
                }
            }
        }
    }
}
