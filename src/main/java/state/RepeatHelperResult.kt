// Navigation's view model that holds a back-stack entry's SavedStateHandle (NavBackStackEntryImpl's SavedStateViewModel,
// not public in the library), under the name NavSetupLambda kind 19 (the library's initializer) builds it by.
package state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@Suppress("FunctionName")
fun RepeatHelperResult(handle: SavedStateHandle): ViewModel =
    Class.forName("androidx.navigation.internal.NavBackStackEntryImpl\$SavedStateViewModel")
        .getDeclaredConstructor(SavedStateHandle::class.java)
        .apply { isAccessible = true }
        .newInstance(handle) as ViewModel
