package storeowner

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.LocalOwners

/** LocalViewModelStoreOwner.current under the nav renderer's name. */
object LocalStoreOwner {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = LocalOwners.current(composer)
}
