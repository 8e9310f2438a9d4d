package dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.beforeafter.InfoDialog

/** Recomposes InfoDialog with the same arguments, flags and default bits. */
class InfoDialogRestart(
    private val visible: Boolean,
    private val iconRes: Int?,
    private val iconSize: Dp?,
    private val title: String,
    private val titleColor: Long,
    private val content: CharSequence,
    private val contentColor: Long,
    private val backgroundRes: Int?,
    private val buttonText: String,
    private val buttonTextColor: Int?,
    private val buttonBgColor: String?,
    private val buttonBgColorId: Long,
    private val showClose: Boolean,
    private val onDismiss: (() -> Unit)?,
    private val onButtonClick: () -> Unit,
    private val onClose: (() -> Unit)?,
    private val changed: Int,
    private val changed1: Int,
    private val mask0: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = InfoDialog(
        visible, iconRes, iconSize, title, titleColor, content, contentColor, backgroundRes, buttonText, buttonTextColor,
        buttonBgColor, buttonBgColorId, showClose, onDismiss, onButtonClick, onClose, composer,
        a3.l_2.M(changed or 1), a3.l_2.M(changed1), mask0,
    )
}
