// The name under which the second copy of home (app/home/HomeScreenEntry.kt) clears a handled result of the error screen's Retry (ArgumentsFromRetry_CLICKED_RETRY).
package app.retry.args

/** The nav host's holder that clears a handled result of the current entry (com.bumptech.glide.c_2.o), as it does the media picker's. */
typealias RetryArguments = app.navigation.args.NavControllerHolder
