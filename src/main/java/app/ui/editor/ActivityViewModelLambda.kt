package app.ui.editor

class ActivityViewModelLambda(
    private val kind: Int,
    private val activity: tap.photo.boost.restoration.MainActivity,
) : () -> Any {

    /**
     * 0 gives the factory, 1 the store, any other kind the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
