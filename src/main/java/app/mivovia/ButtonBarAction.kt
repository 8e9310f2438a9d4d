/*
 * Builds a function object whose behaviour is fixed by the constructor that made it. The (checked,
 * onClick) constructor fills a ClickableItemList with Save and Try again items. The (onClick,
 * checked) constructor calls onClick with the inverted flag.
 */
package app.mivovia

import app.settings.ClickableItemList
import app.ui.util.MiscUtils
import tap.photo.boost.restoration.R

class ButtonBarAction : (Any?) -> Unit {
    // 0: fills the bottom bar buttons, 1: passes the inverted flag to onClick
    private val mode: Int
    private val onClick: (Any?) -> Unit
    private val checked: Boolean

    constructor(onClick: (Any?) -> Unit, checked: Boolean) {
        mode = 1
        this.onClick = onClick
        this.checked = checked
    }

    constructor(checked: Boolean, onClick: (Any?) -> Unit) {
        mode = 0
        this.checked = checked
        this.onClick = onClick
    }

    override fun invoke(arg: Any?) {
        when (mode) {
            // The cast throws ClassCastException if mode 0 receives anything other than a
            // ClickableItemList.
            0 -> with(arg as ClickableItemList) {
                // The checked flag selects only the Save icon, and the item wraps onClick with
                // EditPromptClick.
                addItem(
                    R.string.save,
                    if (checked) R.drawable.magicstudio_btn_save_subscription else R.drawable.ic_baseline_clear_24,
                    MiscUtils.wrapWithParam(onClick, EditPromptClick)
                )
                addItem(
                    R.string.try_again,
                    R.drawable.baseline_refresh_24,
                    MiscUtils.wrapWithParam(onClick, MivoViaViewModel)
                )
            }

            else -> onClick(!checked)
        }
    }
}
