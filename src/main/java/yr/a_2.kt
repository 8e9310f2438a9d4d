// The view-model factory a screen hands viewModel() (hilt-navigation-compose's createHiltViewModelFactory),
// joined to the app's graph: the classes AppComponent builds come from it, others from the owner's default factory.
package yr

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

object a_2 {
    @JvmStatic
    fun t(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory {
        val context = composer.consume(LocalContext)
        @Suppress("UNCHECKED_CAST")
        val component = (context.applicationContext as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val delegate = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return (component.homeViewModelOf(modelClass, extras.createSavedStateHandle()) as T?)
                    ?: delegate?.create(modelClass, extras)
                    ?: throw IllegalArgumentException("No factory for ${modelClass.name}")
            }
        }
    }

    // kotlin-reflect's type utilities (TypeUtilsKt), as PurchaseUi's type mapping calls them.
    @JvmStatic fun A(type: kotlin.reflect.jvm.internal.impl.types.KotlinType) = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getBuiltIns(type)
    @JvmStatic fun j(type: kotlin.reflect.jvm.internal.impl.types.KotlinType) = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.asTypeProjection(type)
    @JvmStatic fun X(type: kotlin.reflect.jvm.internal.impl.types.KotlinType) = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.replaceArgumentsWithStarProjections(type)
    @JvmStatic fun E(parameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound(parameter)
    @JvmStatic fun P(type: kotlin.reflect.jvm.internal.impl.types.KotlinType) = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.makeNullable(type)

    /** listOfNonEmptyScopes (kotlin-reflect's scope utilities) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun O(scopes: Collection<*>) =
        kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt.listOfNonEmptyScopes(scopes as Iterable<kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope?>)
}
