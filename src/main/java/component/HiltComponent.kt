package component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity's component manager. Kind 0 holds the activity's [ActivityComponent], made once on
 * first use; its [delegate] is the retained manager (kind 1), whose [source] and [delegate] are the
 * activity: the retained part lives in a [ViewModelFactoryImpl] of the activity's view-model store,
 * so it survives a configuration change.
 */
class HiltComponent(@JvmField val source: Any, private val kind: Int) {
    @JvmField
    val delegate: Any = if (kind == 0) HiltComponent(source, 1) else source

    @Volatile
    private var component: ActivityComponent? = null

    fun component(): ActivityComponent {
        component?.let { return it }
        synchronized(this) {
            component?.let { return it }
            val activity = source as ComponentActivity
            val retained = createViewModelProvider(activity, activity).get(ViewModelFactoryImpl::class.java)
            return ActivityComponent(activity, AppComponents.of(activity), retained).also { component = it }
        }
    }

    companion object {
        /** The provider of the retained part in [activity]'s view-model store. */
        @JvmStatic
        fun createViewModelProvider(source: Any, activity: ComponentActivity): ViewModelProvider =
            ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    ViewModelFactoryImpl() as T
            })
    }
}
