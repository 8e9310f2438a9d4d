/*
 * A ViewModel factory that ignores the creation extras and builds each requested model through
 * AppUtils.createViewModelInstance, using its Java class.
 */
package lifecycle.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import common.AppUtils
import kotlin.reflect.KClass

internal object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return AppUtils.createViewModelInstance(modelClass.java)
    }
}
