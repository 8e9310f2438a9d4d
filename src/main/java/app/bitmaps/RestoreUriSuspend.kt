/*
 * Sets the loading state first, then transforms the source URI into the target URI and returns the
 * result through BitmapCallback.
 */
package app.bitmaps

import android.net.Uri
import app.ai.flow.SwitchedTask

suspend fun RestoreUriSuspend(viewModel: EnhanceViewModel, sourceUri: Uri, targetUri: Uri) {
    viewModel.setLoading(true)
    viewModel.transform(sourceUri, targetUri, SwitchedTask(24, viewModel), BitmapCallback(viewModel, 0))
}
