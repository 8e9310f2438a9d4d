package cropimage

import javax.inject.Qualifier

/** Marks the dispatcher for file and network work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
