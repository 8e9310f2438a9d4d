/*
 * Implements a view-model factory whose behaviour is selected by kind. Kind 0 builds a component
 * from a TaggedHolder, looks up the requested class in a provider map keyed by class name and in
 * an assisted map keyed by Class, then ties the component's cleanup to the view model's closeable
 * registry. Kind 1 returns a ViewModelFactoryImpl built from the activity's application-level
 * entry point. Any other kind searches an array of initializers for one matching the requested
 * class. Lookups that find nothing, or that find conflicting bindings, end in exceptions.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2
import app.media.parse.Payload
import app.media.TaggedHolder
import app.di.AppComponentFactory
import app.di.AppModule
import app.di.ScopeHolder
import app.di.Scoped
import tap.photo.boost.restoration.MainActivity
import collect.ImmutableMap
import collect.Preconditions2
import closing.CloseableRegistry
import creation.CreationExtras
import creation.ViewModelInitializer
import entrypoints.EntryPointHolder
import entrypoints.ViewModelFactoryImpl
import lookup.ArgEncoder
import providers.InstanceProvider
import reflect.ClassMapping
import com.bumptech.glide.c_2
import java.io.Closeable

/**
 * The type of payload depends on kind: a TaggedHolder for 0, a MainActivity for 1, and an
 * Array<ViewModelInitializer> for anything else. A mismatch fails at the cast inside b.
 */
class HiltViewModelFactory(
    val payload: Any,
    val kind: Int
) : f1_2 {

    /**
     * Selects kind 2, which falls into the else branch of b.
     */
    constructor(
        initializers: Array<ViewModelInitializer<*>>
    ) : this(payload = initializers, kind = 2)

    @Suppress("DEPRECATION", "WRONG_ANNOTATION_TARGET")
    override fun <T : d1_2> b(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        when (kind) {
            0 -> {
                // A new component is created on every call. Its dispatchOnCleared is later wrapped
                // in a Closeable attached to the created view model.
                val componentManager = AppComponent()
                val holder = payload as TaggedHolder

                // The t0_2 value derived from the extras becomes the third argument of the
                // component factory, alongside the holder's two components.
                val savedState: t0_2 = w0_2.b(extras)

                val factory = AppComponentFactory(
                    holder.singletonComponent as AppModule,
                    holder.retainedComponent as ScopeHolder,
                    savedState
                )

                // The lookup result is cast first to ControlItem and then to AppComponentFactory.
                // The provider fields read below come from that object.
                val viewModelProvider =
                    ArgEncoder.get(ControlItem::class.java, factory) as ControlItem as AppComponentFactory

                // 56 matches the number of put calls below, so the builder is sized for exactly
                // the entries it receives.
                Preconditions2.checkNonnegative(56, "expectedSize")
                val providers =
                    Payload(56, 16)
                        .apply {
                            // The keys are compared with modelClass.name below. A class whose name
                            // is not one of these keys gets no provider, and the branch choice
                            // then depends on the assisted map.
                            put("p00.a", viewModelProvider.p00aProvider)
                            put("zw.f", viewModelProvider.zwfProvider)
                            put("yw.l", viewModelProvider.ywlProvider)
                            put("dx.z", viewModelProvider.dxzProvider)
                            put("lx.f", viewModelProvider.lxfProvider)
                            put("mx.a", viewModelProvider.mxaProvider)
                            put("ws.a", viewModelProvider.wsaProvider)
                            put("qy.x", viewModelProvider.qyxProvider)
                            put("r00.d", viewModelProvider.r00dProvider)
                            put("ry.h", viewModelProvider.ryhProvider)
                            put("ty.e", viewModelProvider.tyeProvider)
                            put("uy.f", viewModelProvider.uyfProvider)
                            put("xy.f", viewModelProvider.xyfProvider)
                            put("zy.h", viewModelProvider.zyhProvider)
                            put("i10.b", viewModelProvider.i10bProvider)
                            put("ny.e", viewModelProvider.nyeProvider)
                            put("b20.k", viewModelProvider.b20kProvider)
                            put("c20.m1", viewModelProvider.c20m1Provider)
                            put("bz.s", viewModelProvider.bzsProvider)
                            put("cz.j", viewModelProvider.czjProvider)
                            put("wz.b", viewModelProvider.wzbProvider)
                            put("nz.e", viewModelProvider.nzeProvider)
                            put("wz.c", viewModelProvider.wzcProvider)
                            put("nz.n", viewModelProvider.nznProvider)
                            put("o20.j0", viewModelProvider.o20j0Provider)
                            put("n30.g", viewModelProvider.n30gProvider)
                            put("yz.t", viewModelProvider.yztProvider)
                            put("e00.r", viewModelProvider.e00rProvider)
                            put("r40.f", viewModelProvider.r40fProvider)
                            put("s10.a", viewModelProvider.s10aProvider)
                            put("jx.n", viewModelProvider.jxnProvider)
                            put("bx.k", viewModelProvider.bxkProvider)
                            put("kx.d", viewModelProvider.kxdProvider)
                            put("ju.a", viewModelProvider.juaProvider)
                            put("j00.a", viewModelProvider.j00aProvider)
                            put("l00.x", viewModelProvider.l00xProvider)
                            put("l00.a0", viewModelProvider.l00a0Provider)
                            put("t00.d", viewModelProvider.t00dProvider)
                            put("w00.d", viewModelProvider.w00dProvider)
                            put("h10.a", viewModelProvider.h10aProvider)
                            put("nz.o", viewModelProvider.nzoProvider)
                            put("n10.b", viewModelProvider.n10bProvider)
                            put("js.d0", viewModelProvider.jsd0Provider)
                            put("h20.b", viewModelProvider.h20bProvider)
                            put("i00.c", viewModelProvider.i00cProvider)
                            put("i20.g", viewModelProvider.i20gProvider)
                            put("k20.a", viewModelProvider.k20aProvider)
                            put("l20.c", viewModelProvider.l20cProvider)
                            put("gz.r0", viewModelProvider.gzr0Provider)
                            put("hz.y", viewModelProvider.hzyProvider)
                            put("mv.a", viewModelProvider.mvaProvider)
                            put("tx.i", viewModelProvider.txiProvider)
                            put("m20.e", viewModelProvider.m20eProvider)
                            put("a30.g0", viewModelProvider.a30g0Provider)
                            put("y20.e", viewModelProvider.y20eProvider)
                            put("g30.c", viewModelProvider.g30cProvider)
                        }
                        .build(true)

                // Rejects a null class before its name is used as the lookup key.
                if (modelClass == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // Null when the class name is not among the 56 keys. Together with
                // assistedFactory, this decides which branch below runs.
                val assistedProvider = providers.get(modelClass.name) as InstanceProvider?

                @Suppress("UNCHECKED_CAST")
                val creationCallback =
                    extras.get(FactoryKeys.CREATION_CALLBACK_KEY) as ((Any) -> d1_2)?

                ArgEncoder.get(ControlItem::class.java, factory) as ControlItem

                // The assisted map is keyed by the Class object itself, not by its name.
                val assistedFactory =
                    ImmutableMap.EMPTY.get(modelClass)

                // Possible outcomes: with no assisted factory, a provider yields provider.get(),
                // while a callback without a provider fails. With an assisted factory, a provider
                // also present raises AssertionError, a missing callback fails, and a present
                // callback is applied to the factory.
                val viewModel =
                    if (assistedFactory == null) {
                        if (creationCallback != null) {
                            throw IllegalStateException(
                                "Found creation callback but class ${modelClass.name} " +
                                        "does not have an assisted factory specified in @HiltViewModel."
                            )
                        }
                        if (assistedProvider == null) {
                            throw IllegalStateException(
                                "Expected the @HiltViewModel-annotated class ${modelClass.name} " +
                                        "to be available in the multi-binding of @HiltViewModelMap but none was found."
                            )
                        }
                        assistedProvider.get() as d1_2
                    } else {
                        if (assistedProvider != null) {
                            throw AssertionError(
                                "Found the @HiltViewModel-annotated class ${modelClass.name} " +
                                        "in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                            )
                        }
                        if (creationCallback == null) {
                            throw IllegalStateException(
                                "Found @HiltViewModel-annotated class ${modelClass.name} " +
                                        "using @AssistedInject but no creation callback was provided in CreationExtras."
                            )
                        }
                        creationCallback(assistedFactory)
                    }

                // Wrapping the component cleanup as a Closeable lets it be stored in the view
                // model's registry.
                val closeable = Closeable { componentManager.dispatchOnCleared() }
                // Closes right away when the view model is already cleared, otherwise keeps it for later
                val registry = viewModel.a_5
                // With a null registry, the closeable is neither run nor kept, so
                // dispatchOnCleared is never reached for this component.
                if (registry != null) {
                    if (registry.isCleared) {
                        CloseableRegistry.closeWithRuntimeException(closeable)
                    } else {
                        // The add happens while holding registry.lock, so it is serialised with
                        // any other code that synchronises on the same object.
                        synchronized(registry.lock) {
                            registry.closeables.add(closeable)
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }

            1 -> {
                // Scoped(13, false) carries the extras as its value and is passed on as the owner.
                val owner = Scoped(13, false).apply { value = extras }
                // In this branch payload must be a MainActivity. Its application context is handed
                // to c_2.y to obtain the object the entry point is read from.
                val context: Context = payload as MainActivity
                val entryPoint = ArgEncoder.get(
                    EntryPointHolder::class.java,
                    c_2.y(context.applicationContext)
                ) as EntryPointHolder

                val holder = ScopeHolder((entryPoint as AppModule).component)

                // Whatever modelClass is, the value returned is a ViewModelFactoryImpl. The cast
                // is unchecked, so T is not verified here.
                @Suppress("UNCHECKED_CAST")
                return ViewModelFactoryImpl(holder, owner) as T
            }

            else -> {
                // Converts the Java class to its Kotlin class so it can be compared with each
                // initializer's clazz.
                val targetClass = ClassMapping.kotlinClass(modelClass)
                @Suppress("UNCHECKED_CAST")
                val initializers =
                    payload as Array<ViewModelInitializer<*>>
                // Scans a copy of the array. The first initializer whose clazz equals the target
                // wins, so later duplicates for the same class are never used.
                val matched =
                    initializers.copyOf().firstOrNull { it.clazz == targetClass }
                // Both a missing match and an initializer that returns null end in
                // IllegalArgumentException naming the class.
                val instance =
                    matched?.initializer?.invoke(extras) as d1_2?
                        ?: throw IllegalArgumentException(
                            "No initializer set for given class ${targetClass.qualifiedName()}"
                        )

                @Suppress("UNCHECKED_CAST")
                return instance as T
            }
        }
    }
}
