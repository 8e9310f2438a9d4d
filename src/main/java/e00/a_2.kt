// The restart block of CommonUtils.MediaPickerContent: recomposes the picker with the same arguments.
package e00

import androidx.compose.runtime.Composer

class a_2(
    private val isLoading: Boolean, private val isPremium: Boolean, private val showErrorView: Boolean,
    private val mediaItems: oa.c_2, private val albumNames: zu.d_2, private val currentAlbumId: String?,
    private val maxSelectionLimit: Int, private val selectedItems: zu.d_2?, private val isSelectEnabled: Boolean,
    private val onIntent: (Any?) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = app.ui.helpers2.CommonUtils.MediaPickerContent(
        isLoading, isPremium, showErrorView, mediaItems, albumNames, currentAlbumId, maxSelectionLimit, selectedItems,
        isSelectEnabled, onIntent, composer, a3.l_2.M(changed or 1),
    )
}
