package arguments

import android.net.Uri
import app.navargs.SavedStateHandleProvider
import app.work.ArgumentsHelper
import navigation.ScreenArguments
import navigation.booleanArg

/** A screen's argument as a flag: "true" (or a stored true) reads as true, anything else, or none, as false. */
fun SavedStateHandleProvider.getBoolean(key: String): Boolean = ScreenArguments(getSavedStateHandle()).booleanArg(key)

/** A screen's argument as a Uri (a route's null marker reads as null). */
fun SavedStateHandleProvider.getUri(key: String): Uri? = ArgumentsHelper.getUri(getSavedStateHandle(), key)
