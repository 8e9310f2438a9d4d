package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Readies the face detector that the walkthrough's pages use, once, when the pager is shown. */
@Composable
fun FaceDetectionSurface(onCreated: () -> Unit) {
    LaunchedEffect(Unit) { onCreated() }
}
