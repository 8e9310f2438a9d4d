/*
 * Resolves one of the activity's view-model inputs by kind, cast to the requested type: the
 * default factory, the view-model store, or the default creation extras.
 */
package app.ui.editor

class ActivityViewModelLambda<T>(
    private val kind: Int,
    private val activity: tap.photo.boost.restoration.MainActivity,
) : () -> T {
    constructor(activity: tap.photo.boost.restoration.MainActivity, kind: Int) : this(kind, activity)


    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
