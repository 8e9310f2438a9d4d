package screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.filter.FilterModel
import app.scaffold.ScreenContentLambda
import kotlin.coroutines.Continuation

/** The filters tool's composables in the form the tree's lowered list code calls them. */
object FilterScreens {
    /**
     * One filter of the list: the photo's thumbnail rendered through the filter ([createThumbnail], the
     * view model's suspend thumbnail maker), framed when [isSelected], with the filter's name; a tap
     * calls [onClick]. Its restart lambda is the tree's [ScreenContentLambda].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FilterScreen(
        modifier: Modifier,
        filter: FilterModel,
        isSelected: Boolean,
        createThumbnail: Function2<*, *, *>,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1290393536)
        composeIn(restart) {
            val thumbnailOf = createThumbnail as suspend (FilterModel) -> ImageBitmap
            var thumbnail by remember(filter) { mutableStateOf<ImageBitmap?>(null) }
            LaunchedEffect(filter) { thumbnail = thumbnailOf(filter) }
            val frame = if (isSelected) Color.White else Color.Gray
            Column(modifier.clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
                thumbnail?.let { Image(it, filter.name, Modifier.size(64.dp).border(2.dp, frame)) }
                Text(filter.name, color = frame)
            }
        }
        restart.endRestartGroup()?.updateScope(
            ScreenContentLambda(modifier, filter, isSelected, createThumbnail as Function2<Any?, Continuation<Any?>, Any?>, onClick, changed)
                as (Composer, Int) -> Unit,
        )
    }
}
