package navigation

import android.net.Uri
import app.work.ArgumentsHelper
import savedstate.SavedStateHandleProvider

/** A screen's argument as text (a route's null marker reads as null). */
fun getStringArgument(arguments: SavedStateHandleProvider, key: String): String? =
    ArgumentsHelper.readString(arguments.savedStateHandle, key)

/** A screen's argument as a Uri (a route's null marker reads as null). */
fun getUriArgument(arguments: SavedStateHandleProvider, key: String): Uri? =
    ArgumentsHelper.getUri(arguments.savedStateHandle, key)
