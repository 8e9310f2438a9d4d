package app.work

import android.net.Uri
import app.args.SavedStateArgs

/** The navigation argument [key] as a Uri, or null when it is absent. */
fun SavedStateArgs.getUri(key: String): Uri? = ArgumentsHelper.getUri(savedStateHandle, key)
