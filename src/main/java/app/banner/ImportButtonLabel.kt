/*
 * Composes a single StyledText label whose string resource depends on two import flags. It is
 * invoked as a function of receiver, composer and change mask, and it always returns Unit.
 */
package app.banner

import a3.B
import a3.S
import app.dispatch.w_2
import app.beforeafter.StyledText
import app.support.ComposeHelpers
import kotlin.jvm.functions.Function3
import tap.photo.boost.restoration.R
import v3.r_2
import x1.n1_2

class ImportButtonLabel(
    @JvmField val photoImport: Boolean,
    @JvmField val videoImport: Boolean,
) : Function3<n1_2, w_2, Int, Any?> {
    override fun invoke(rowScope: n1_2, composer: w_2, changed: Int): Any? {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            val photoImport = photoImport
            val videoImport = videoImport
            // Both flags true selects the import-video text and photoImport alone selects
            // import-photo. Any other pairing, including videoImport alone, selects give-access.
            StyledText(ComposeHelpers.stringResource(if (photoImport && videoImport) {
                R.string.home_screen_import_video
            } else if (photoImport) {
                R.string.home_screen_import_photo
            } else {
                R.string.home_screen_give_access
            }, composer), null, r_2.b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
        }
        return Unit
    }
}
