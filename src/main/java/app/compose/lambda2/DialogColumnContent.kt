/*
 * Lays out a dialog body inside a caller's Column: an icon, a title, an optional single-line
 * input, optional supporting text and a full-width confirm button. Typed text lives in saveable
 * local state and reaches onValueChange only when the button is clicked, not on each keystroke.
 * The button's content is CounterLabelContent, which gets isError as its loading flag and
 * selectedLength as its string resource id.
 */
package app.compose.lambda2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.DebounceClickButton
import theme.InputBackground
import theme.SupportingTextColor

@Composable
fun ColumnScope.DialogColumnContent(
    showInput :Boolean,
    iconRes: Int,
    labelRes: Int,
    supportingTextRes:Int?,
    contentColor: Color,
    onValueChange: (String) -> Unit,
    isError : Boolean,
    selectedLength:Int
) {
    // Remembered so the same requester stays attached to the TextField across recompositions; a
    // new one on each recomposition would not be linked to the field.
    val focusRequester = remember {
        FocusRequester()
    }
    // rememberSaveable keeps the typed text across configuration changes. It starts empty, so
    // clicking before typing sends an empty string.
    val text = rememberSaveable { mutableStateOf("") }

    // Moves the focus into the input once it is shown
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs only on first composition; if showInput becomes
        // true later, no focus request is made.
        if (showInput) focusRequester.requestFocus()
    }

    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(74.dp)
    )
    Spacer(modifier = Modifier.padding(top = 24.dp))
    Text(
        text = stringResource(labelRes),
        color = Color.Black,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.padding(top = 12.dp))
    // The focusRequester modifier is attached only inside this branch, which is why the focus
    // request above checks the same flag.
    if (showInput) {
        // The unfocused container colour and both indicator colours are transparent. The field
        // therefore shows its InputBackground fill only while focused and never draws an
        // underline.
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.focusRequester(focusRequester).padding(start = 40.dp),
            textStyle = TextStyle(color = Color.Black, fontSize = 24.sp, textAlign = TextAlign.Center),
            singleLine = true,
            shape = RoundedCornerShape(10),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = InputBackground,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
    // A null id means no supporting line at all, but the 12 dp spacer above still takes space.
    if (supportingTextRes != null) {
        Text(
            text = stringResource(supportingTextRes),
            color = SupportingTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    }
    Spacer(modifier = Modifier.padding(top = 20.dp))
    // onClick reads text.value at the moment of the click, so it passes the latest typed value.
    // When showInput is false, nothing can be typed and it always passes an empty string.
    DebounceClickButton(
        onClick = { onValueChange(text.value) },
        modifier = Modifier.fillMaxWidth().height(60.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = contentColor, contentColor = Color.White),
        contentPadding = PaddingValues(0.dp)
    ) {
        CounterLabelContent(isError, selectedLength)
    }
}
