// The name under which the second copy of home (app/home/HomeScreenEntry.kt) clears a handled result of the photo examples' gender pick (ArgumentsFromPhotoExamples_GENDER_SELECTED).
package app.gender.args

/** The first commit's holder of the nav controller that GenderSelectionCollector clears that result through (com.bumptech.glide.c_2.o). */
typealias GenderArguments = app.navigation6.NavControllerProvider
