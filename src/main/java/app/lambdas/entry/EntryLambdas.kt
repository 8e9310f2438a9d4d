package app.lambdas.entry

import app.home.HomeScreenEntry
import app.tools.ToolType

/**
 * Home's entry's lambdas over the entry itself ([entry]); [kind] picks the body. Kind 6 is the answer to its
 * photo-access request (ComposeEffects.rememberPermissionRequest, which TalneRixIntentHandler launches when the
 * enhance tool finds no full access): a grant goes on to the entry, which opens the media picker for the enhance
 * tool as the handler does with full access; a refusal leaves home as it is (MediaAccessRefresher reads the new
 * level on the next lifecycle event). No file builds another kind.
 */
class EntryLambdas(private val kind: Int, private val entry: HomeScreenEntry) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (kind == 6 && granted) entry.openMediaPicker(ToolType.HDR, "home_screen", 1)
    }
}
