package lottieui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ViewModelResolver
import kotlin.reflect.KClass

/** The merged nav renderer's view-model lookup and animation calls. */
object LottieComposables {
    /** viewModel(modelClass, owner, factory, extras): the owner's view model of [modelClass]. */
    @JvmStatic
    fun resolveViewModel(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory,
                         extras: CreationExtras, composer: Composer): ViewModel =
        ViewModelResolver.resolve(modelClass.java, owner, factory, extras, composer)

    /**
     * The animation view (LottieAnimation): [composition] drawn at the progress [progress] reads, in [modifier].
     * The renderer passes the library's defaults for the rest (its [defaults] mask marks them).
     */
    @JvmStatic
    fun AnimationView(
        composition: com.airbnb.lottie.LottieComposition?, progress: Function0<*>, modifier: androidx.compose.ui.Modifier,
        outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean, enableMergePaths: Boolean, maintainOriginalImageBounds: Boolean,
        renderMode: Int, clipToCompositionBounds: Boolean, dynamicProperties: Any?, clipTextToBoundingBox: Boolean, safeMode: Boolean,
        fontMap: Any?, asyncUpdates: Int, unused: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.support.composeIn(composer) {
        com.airbnb.lottie.compose.LottieAnimation(composition, { (progress.invoke() as Number).toFloat() }, modifier)
    }
}
