// lifecycle-viewmodel-compose's viewModel() under its shrunk name: qc.k.o(class, owner, factory, extras, composer).
package qc

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object k {
    /** The owner's view model of [modelClass], made by [factory] the first time. */
    @JvmStatic
    fun <VM : ViewModel> o(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner)
        }
        return provider[modelClass]
    }

    /** The walkthrough's review list: a LazyColumn whose content is the first commit's n0_2 kind 27 (the reviews, endless). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        items: List<*>, modifier: androidx.compose.ui.Modifier, unused: Long, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        androidx.compose.foundation.lazy.LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement,
            content = app.r8.n0_2(items) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
    }

    /**
     * CommonUtils.LottieLoadingIndicator's animation (LottieAnimation): [composition] in [modifier], playing; the two
     * constants its call passes (isPlaying, iterations) are taken as a loader's: playing, over and over.
     */
    @JvmStatic
    fun c(composition: com.airbnb.lottie.LottieComposition?, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        app.support.composeIn(composer) {
            com.airbnb.lottie.compose.LottieAnimation(composition, modifier, isPlaying = true, iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever)
        }
}
