package app.background.tasks

import javax.inject.Qualifier

/** Marks the permanent saver that the editing tools save their results with. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FeaturePermanentFileSaver
