package args

import android.net.Uri
import app.work.ArgumentsHelper
import savedstate.SavedStateHandleProvider

/** The navigation argument as text, or null when it is absent. */
fun SavedStateHandleProvider.stringArgument(name: String): String? = ArgumentsHelper.readString(savedStateHandle, name)

/** The navigation argument as a Uri, or null when it is absent. */
fun SavedStateHandleProvider.uriArgument(name: String): Uri? = ArgumentsHelper.getUri(savedStateHandle, name)
