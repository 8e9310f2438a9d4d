package stateholder

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the activity's view-model creation extras between onCreate and onDestroy (the retained
 * component keeps it, so a recreated activity finds it again).
 */
class ViewModelBuilder {
    @JvmField
    var extras: CreationExtras? = null
}
