package com.bumptech.glide

import android.content.Context
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import locale.LocaleListWrapper
import locale.LocaleWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.ui.compose2.ItemContentLambda
import media.picker.MediaPickerImageModel

/**
 * [v]: the app's own language setting (empty when the app follows the system). [g] and [d]: the
 * picker's grid tiles (drawn in PickerTiles.kt), as the lowered picker grid calls them.
 */
object d_2 {
    @JvmStatic
    fun v(context: Context): LocaleWrapper {
        val locales = LocaleManagerCompat.getApplicationLocales(context)
        return LocaleWrapper(LocaleListWrapper(LocaleList.forLanguageTags(locales.toLanguageTags())))
    }

    /**
     * A photo tile [itemSize] dp wide: the photo's thumbnail and name; a photo in the selection
     * gets a border and its place in it ([selectionIndex] + 1, a check when not [multiSelect]).
     * A click hands the photo to [onSelect]; with no [image], a grey placeholder tile.
     */
    @JvmStatic
    fun g(
        modifier: Modifier?,
        itemSize: Float,
        image: MediaPickerImageModel?,
        multiSelect: Boolean,
        selectionIndex: Int?,
        label: String,
        onSelect: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(-1353437123)
        composeIn(group) { PhotoTile(modifier ?: Modifier, itemSize, image, multiSelect, selectionIndex, label, onSelect) }
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(
            ItemContentLambda(modifier, itemSize, image, multiSelect, selectionIndex, label, onSelect, changed) as (Composer, Int) -> Unit,
        )
    }

    /** The header tile ([itemSize] dp wide) before the photos: a "+" that runs [onClick]. */
    @JvmStatic
    fun d(modifier: Modifier?, itemSize: Float, onClick: () -> Unit, composer: Composer, changed: Int) {
        composeIn(composer) {
            Box(
                (modifier ?: Modifier).padding(2.dp).size(itemSize.dp).background(Color(0xFF2A2A30)).clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Text("+", color = Color.White, fontSize = 28.sp)
            }
        }
    }
}
