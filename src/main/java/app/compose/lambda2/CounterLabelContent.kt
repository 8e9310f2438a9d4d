/*
 * Shows a centred white label in a box sized by its caller, replacing the text with a white
 * spinner while loading is true. The text is read from the string resource id in textRes, so
 * textRes must name a valid string resource.
 */
package app.compose.lambda2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun CounterLabelContent(loading: Boolean, textRes: Int, ){
    Box(contentAlignment = Alignment.Center) {
        if (loading){
            CircularProgressIndicator(color = Color.White)
        }else{
            // fillMaxWidth lets TextAlign.Center centre the label across the whole box rather than
            // only within the text's own width.
            Text(
                text = stringResource(textRes),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
