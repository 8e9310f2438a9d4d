package app.save

/**
 * What the AI image's save hands on (app/coroutines/CoroutineBranch kind 3): the saver, the request that each save copies,
 * and the destination that n0_2 kind 23 navigates to, popping up to it, once the save is done.
 */
class SaveDependencies(val saver: Any?, val baseRequest: Any?, val destination: Any?)
