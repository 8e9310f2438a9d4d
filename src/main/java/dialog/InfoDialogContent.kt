package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn
import app.support.textUnitOf
import theme.AppColors

/**
 * The info dialog's card over its backdrop ([backdropColor], packed): the header art ([backgroundRes]),
 * the close button while [showClose], the icon ([iconRes], [iconSize]), the title and the text at their
 * packed font sizes, the main button ([buttonText]: [onButtonClick]; its colour resource
 * [buttonColorRes], a progress in its place while [loading]) and the second one ([secondText]: [onSecond]).
 */
class InfoDialogContent(
    private val loading: Boolean,
    private val iconRes: Int?,
    private val iconSize: Dp?,
    private val title: String,
    private val titleFontSize: Long,
    private val content: CharSequence,
    private val contentFontSize: Long,
    private val buttonText: String,
    private val backgroundRes: Int?,
    private val onButtonClick: () -> Unit,
    private val secondText: String?,
    private val showClose: Boolean,
    private val onClose: (() -> Unit)?,
    private val backdropColor: Long,
    private val onSecond: (() -> Unit)?,
    private val buttonColorRes: Int?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = composeIn(composer) { Content() }

    @Composable
    private fun Content() {
        Box(Modifier.fillMaxSize().background(colorOf(backdropColor)), contentAlignment = Alignment.Center) {
            Column(
                Modifier.padding(24.dp).fillMaxWidth().clip(RoundedCornerShape(24.dp)).background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (backgroundRes != null) {
                    Image(
                        painterResource(backgroundRes), null, Modifier.fillMaxWidth().height(160.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (showClose) {
                    Text(
                        "✕",
                        Modifier.align(Alignment.End).clickable { onClose?.invoke() }.padding(16.dp),
                        color = Color.Black,
                    )
                }
                Column(
                    Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (iconRes != null) {
                        Image(painterResource(iconRes), null, Modifier.size(iconSize ?: 46.dp))
                    }
                    Text(
                        title, color = Color.Black, fontSize = textUnitOf(titleFontSize), fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        content as? AnnotatedString ?: AnnotatedString(content.toString()), color = AppColors.SecondaryText,
                        fontSize = textUnitOf(contentFontSize), textAlign = TextAlign.Center,
                    )
                    Button(
                        onClick = onButtonClick,
                        enabled = !loading,
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (buttonColorRes != null) colorResource(buttonColorRes) else AppColors.Accent,
                            contentColor = Color.White,
                        ),
                    ) {
                        if (loading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White) else Text(buttonText)
                    }
                    if (secondText != null) {
                        TextButton(onClick = { onSecond?.invoke() }) { Text(secondText, color = AppColors.SecondaryText) }
                    }
                }
            }
        }
    }
}
