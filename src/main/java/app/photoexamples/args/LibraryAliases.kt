// The name under which the second copy of home (app/home/HomeScreenEntry.kt) clears a handled result of the photo examples' (ArgumentsFromPhotoExamples_CONTINUE_CLICKED).
package app.photoexamples.args

/** The nav host's holder that clears a handled result of the current entry (com.bumptech.glide.c_2.o), as it does the media picker's. */
typealias PhotoExamplesArguments = app.navigation.args.NavControllerHolder
