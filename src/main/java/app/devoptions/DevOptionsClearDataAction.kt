/*
 * Two DevOptionsViewModel extensions clear the main repository's data inside viewModelScope, then
 * either refetch or show a toast.
 */
package app.devoptions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R

fun DevOptionsViewModel.clearDevOptionsData() {
    viewModelScope.launch {
        mainRepository.clearData()
        // Runs in the same coroutine, so fetching starts only after clearing returns.
        mainRepository.fetchMainData(false)
    }
}

fun DevOptionsViewModel.clearMainData() {
    viewModelScope.launch {
        mainRepository.clearData()
        toaster.showMessageRes(R.string.dev_options_main_data_cleared)
    }
}
