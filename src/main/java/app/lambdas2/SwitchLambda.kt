/*
 * Packs many unrelated one-argument callbacks into one function class: the id chosen at
 * construction selects a branch of invoke, and captured supplies the object that branch works on.
 * Each branch casts input and captured to the types it expects, so a mismatched pairing fails with
 * ClassCastException only when the function is called. Branches cover package fragment creation,
 * coordinator value propagation, inset and graphics-layer updates, focus-link clearing, reflection
 * filtering, qualified-name lookup and type-parameter resolution. Any id outside 0 to 28, negative
 * ones included, falls through to the provider lookup branch. Several branches ignore input
 * entirely, and return values range over Unit, Boolean, a built object or null.
 */
package app.lambdas2

import app.actions.ActionLike
import app.annotations.AnnotationMapper
import app.builtins.KotlinTypeRef
import app.callback.Cancellable
import app.channels.DetectorLike
import app.constants.ConstantsLike
import app.constraints.TransformLike
import app.context.ContextLike
import app.contexts.Contexts
import app.coroutines.Launcher
import app.crop.CropRequestLike
import app.descriptors.TypeLike
import app.descriptors.TypeOwnerLike
import app.dispatch.MutableState
import app.dispatch3.KotlinType
import app.drawing.DrawScopeLike
import app.focus.NodeRef
import app.graphics.ColorLike
import app.graphics.GraphicsLayerLike
import app.graphics.LayerParamsLike
import app.handlers.TargetLike2
import app.holders.MapHolder
import app.layers.DrawLayer
import app.lazy.AnnotationSourceLike
import app.lazy.AnnotationsHolder
import app.listeners.ListenerLike2
import app.measure.InsetValues
import app.measure.KeyLike
import app.measure.KeyLike2
import app.measure.Keys
import app.measure.RectLike
import app.media.parse.DisposeAction
import app.media.parse.SupplierLike
import app.modifiers.ItemLike
import app.names.FqNameLike
import app.naming.Names
import app.nodes.GroupLike
import app.nodes.NodeLike
import app.nodes.OwnerLike
import app.nodes.ResultLike
import app.nodes.ScopeLike
import app.nodes.Traversal
import app.nodes.TraversalAction
import app.overlays.LayerLike
import app.presets.ui.AdLoaderLike
import app.presets.ui.EffectAction
import app.presets.ui.HostLike
import app.presets.ui.OptionStateRef
import app.presets.ui.ToolSheets
import app.presets.ui.ToolSheetsLike
import app.providers.ProviderLike
import app.reflect.AnnotationLike
import app.reflect.JavaClassRef
import app.reflect.TypeParameterLike
import app.resolve.ResolverLike
import app.semantics.ListHolder
import app.semantics.ListenerLike3
import app.semantics.Publisher
import app.semantics.ResultItemLike
import app.shadows.ParamsLike
import eldelin.PhotoUiUtils
import app.targets.TargetLike
import app.tasks.SuspendSwitchLambda
import app.typeparams.TypeParameterDescriptorLike
import app.types.SubstitutionRef
import app.types.TypeRef
import app.units.DensityLike
import app.units.OffsetUtils
import app.values.LazyValue
import app.vectors.ListenerLike

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal

import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

// One-argument lambda whose behaviour is picked by id; captured is the value it closes over.
class SwitchLambda(private val captured: Any?, private val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Dispatch happens only through this when on id, so nothing checks the input and captured
     * types before the chosen branch casts them.
     */
    override fun invoke(input: Any?): Any? {
        return when (id) {
            // Creates a fragment for the requested name on the captured module, handing it that
            // same module's storageManager.
            0 -> {
                val fqName = input as FqNameLike
                val module = captured as ModuleBindingLike
                PackageFragmentLike(module, fqName, module.storageManager)
            }
            1 -> {
                val node = input as NodeLike
                val owner = captured as OwnerLike
                // A node whose depth is Integer.MAX_VALUE is left untouched. Any other node is
                // prepared if flagged, its own map entries are added against its order(), and then
                // each ancestor coordinator's child values are added again.
                if (node.depth() != Integer.MAX_VALUE) {
                    // prepare runs before the loop reads flags().map, so the loop sees the map as
                    // it stands after prepare.
                    if (node.flags().flag) {
                        node.prepare()
                    }
                    for (entry in node.flags().map.entries) {
                        OwnerLike.add(owner, entry.key as KeyLike, (entry.value as Number).toInt(), node.order())
                    }
                    // Walks from the node's parent up to, but not including, the root's order(),
                    // adding each coordinator's keys with that coordinator's own value. The
                    // parent!! call throws if the chain ends before reaching the root, for example
                    // for a node that is not under owner.root.
                    var coordinator = node.order().parent!!
                    while (coordinator != (owner.root as NodeLike).order()) {
                        for (line in owner.children(coordinator).keys) {
                            val key = line as KeyLike
                            OwnerLike.add(owner, key, owner.childValue(coordinator, key), coordinator)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                Unit
            }
            2 -> {
                // Forwards the item to the listener and always returns true, whatever the listener
                // does.
                val item = input as ItemLike
                (captured as ListenerLike).accept(item)
                true
            }
            3 -> {
                val density = input as DensityLike
                (captured as GroupLike).apply(density)
                Unit
            }
            4 -> {
                val request = input as CropRequestLike
                val node = captured as TargetLike
                // Work is launched only while the target is active; otherwise the request is
                // dropped. The launch runs SuspendSwitchLambda with id 5, the target and the
                // request in the target's scope.
                if (node.active) {
                    Launcher.launchDefault(node.scope(), null, null, SuspendSwitchLambda(node, request, null, 5), 3)
                }
                Unit
            }
            5 -> {
                // The input's builtIns supply the primitive type that the captured KotlinTypeRef
                // selects.
                val module = input as TypeLike
                module.builtIns().getPrimitive(captured as KotlinTypeRef)
            }
            6 -> {
                // Ignores input and always returns captured as a KotlinType; the cast throws if
                // captured is null or of another type.
                captured as KotlinType
            }
            // Returns the input type substituted with the substitutor held by captured.
            7 -> {
                (input as TypeRef).substitute((captured as SubstitutionRef).substitutor)
            }
            8 -> {
                val result = input as ResultLike
                val view = (captured as HostLike).view
                // Nothing happens unless the insets listener's layout has a positive height. In
                // that case result.flag is set to true and result is filled from the measured
                // coordinates.
                if (view.insetsListener.layout.height() > 0) {
                    result.flag = true
                    val holder = result.holder
                    val coordinates = holder.measure()
                    // mode and value are refreshed only when OffsetUtils.isSame reports that the
                    // current mode equals this constant. Otherwise the earlier mode and value are
                    // kept.
                    if (OffsetUtils.isSame(result.mode, 9223372034707292159L)) {
                        result.mode = PhotoUiUtils.round(coordinates.pack(0L))
                        result.value = coordinates.size()
                    }
                    // probe.record runs on every pass with a positive height, whether or not the
                    // mode check above matched.
                    holder.layoutState().probe.record()
                    val size = coordinates.size()
                    val defaults = view.insetsListener.field
                    // size packs width in the high 32 bits and height in the low 32 bits
                    val width = (size shr 32).toInt()
                    // For example, a size of 0x0000012C000000C8 yields a width of 300 and a height
                    // of 200.
                    val height = (size and 0xFFFFFFFFL).toInt()
                    // Every key always has its start and end slots written from values.start and
                    // values.bottom. values.end and values.top are written too, but only when
                    // values.flag.value is true. defaults.get(key)!! throws if a key in Keys.all
                    // has no entry.
                    for (key in Keys.all) {
                        val values = defaults.get(key)!! as InsetValues
                        val insetKey = key as KeyLike2
                        Keys.apply(result, insetKey.start, values.start, width, height)
                        if (values.flag.value as Boolean) {
                            Keys.apply(result, values.end, values.endValue, width, height)
                            Keys.apply(result, values.top, values.topValue, width, height)
                        }
                        Keys.apply(result, insetKey.end, values.bottom, width, height)
                    }
                    val rects = view.insetsListener.list
                    // Each rectangle is matched by position with the side at the same index, and
                    // its four edges are written to that side's slots. Indexing throws if sides
                    // has fewer entries than rects.count.
                    if (rects.any()) {
                        val sides = view.insetsListener.index
                        for (i in 0..<rects.count) {
                            val state = rects.array[i] as MutableState<*>
                            val side = sides[i] as RectLike
                            val rect = state.value as Rect
                            result.write(side.left(), rect.left)
                            result.write(side.top(), rect.top)
                            result.write(side.right(), rect.right)
                            result.write(side.bottom(), rect.bottom)
                        }
                    }
                }
                Unit
            }
            9 -> {
                // Passes only the item's config to the listener and returns whatever the listener
                // returns.
                val item = input as ResultItemLike
                (captured as ListenerLike2).invoke(item.config)
            }
            10 -> {
                ToolSheetsLike.create(input as ResultItemLike, captured as Resources)
            }
            11 -> {
                // Ignores input and wraps the captured effect action in a DisposeAction with id
                // 10.
                DisposeAction(captured as EffectAction, 10)
            }
            12 -> {
                // compareAndSet on the shared ToolSheets.flag lets only the first call, across all
                // instances, emit. Nothing here resets the flag, so every later call does nothing.
                if (ToolSheets.flag.compareAndSet(false, true)) {
                    (captured as DetectorLike).emit(Unit)
                }
                Unit
            }
            13 -> {
                val drawScope = input as DrawScopeLike
                val adLoader = captured as AdLoaderLike
                val canvas = drawScope.drawContext().canvas()
                val listener = adLoader.listener
                // The draw is skipped when the loader has no listener. The transform is passed as
                // a DrawLayer or null, and a transform of any other type fails the cast.
                if (listener != null) {
                    listener.invoke(canvas, drawScope.drawContext().transform as DrawLayer?)
                }
                Unit
            }
            14 -> {
                val layer = input as LayerLike
                // Detaching and clearing owner first means a second call for the same layer skips
                // the detach and goes straight to the list removal.
                val owner = layer.owner
                if (owner != null) {
                    layer.detach(owner)
                    layer.owner = null
                }
                val optionState = captured as OptionStateRef
                val list = optionState.list
                val array = list.array
                val count = list.count
                // Searches the first count slots of the backing array by equality. index becomes
                // -1 when the layer is absent, and then nothing is removed.
                var index = 0
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    if (array[index] == layer) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    list.removeAt(index)
                }
                // onEmpty fires whenever the list is empty after this call, including when the
                // layer was never in it and the list was already empty.
                if (list.count == 0) {
                    optionState.onEmpty()
                }
                Unit
            }
            15 -> {
                (captured as Cancellable).cancel(false)
                Unit
            }
            16 -> {
                val method = input as Method
                val owner = captured as JavaClassRef
                // Synthetic methods are rejected and all other methods are kept. On an enum class,
                // values() with no parameters and valueOf(String), which every Java enum declares
                // implicitly, are also rejected. An overload such as valueOf(int) is still kept.
                if (!method.isSynthetic) {
                    if (owner.type.isEnum) {
                        val name = method.name
                        val isEnumMember = if (name == "values") {
                            method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf(String::class.java))
                        } else {
                            false
                        }
                        !isEnumMember
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            17 -> {
                val focusNode = input as NodeRef
                // An inactive node prunes its whole subtree from the traversal.
                if (!focusNode.node.active) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val parent = focusNode.parent
                    if (parent != null) {
                        val handler = captured as TargetLike2
                        // A new id 17 function with the same handler repeats this branch on the
                        // parent, which clears the parent's own links. Only if the parent returns
                        // ContinueTraversal does Traversal.visit walk it with that function. The
                        // handler is only passed along and is never called here.
                        val recursive = SwitchLambda(handler, 17)
                        if (recursive(parent) == TraversalAction.ContinueTraversal) {
                            Traversal.visit(parent, recursive)
                        }
                    }
                    // Both links are cleared even when there was no parent, and an active node
                    // always reports ContinueTraversal.
                    focusNode.parent = null
                    focusNode.other = null
                    TraversalAction.ContinueTraversal
                }
            }
            18 -> {
                val layer = input as GraphicsLayerLike
                val transform = captured as TransformLike
                // NaN marks a field as unset, so only non-NaN fields reach the layer. Pivot and
                // scale are set in pairs, with a missing half defaulting to 0.5 for pivot and 1.0
                // for scale. For example, pivotX 0.2 with pivotY NaN gives a pivot of (0.2, 0.5).
                if (!transform.pivotX.isNaN() || !transform.pivotY.isNaN()) {
                    layer.transformOrigin(ColorLike.pivot(if (transform.pivotX.isNaN()) 0.5f else transform.pivotX, if (!transform.pivotY.isNaN()) transform.pivotY else 0.5f))
                }
                if (!transform.rotationX.isNaN()) {
                    layer.rotationX(transform.rotationX)
                }
                if (!transform.rotationY.isNaN()) {
                    layer.rotationY(transform.rotationY)
                }
                if (!transform.rotationZ.isNaN()) {
                    layer.rotationZ(transform.rotationZ)
                }
                if (!transform.translationX.isNaN()) {
                    layer.translationX(transform.translationX)
                }
                if (!transform.translationY.isNaN()) {
                    layer.translationY(transform.translationY)
                }
                if (!transform.shadowElevation.isNaN()) {
                    layer.shadowElevation(transform.shadowElevation)
                }
                if (!transform.scaleX.isNaN() || !transform.scaleY.isNaN()) {
                    layer.scaleX(if (transform.scaleX.isNaN()) 1.0f else transform.scaleX)
                    layer.scaleY(if (!transform.scaleY.isNaN()) transform.scaleY else 1.0f)
                }
                if (!transform.alpha.isNaN()) {
                    layer.alpha(transform.alpha)
                }
                Unit
            }
            19 -> {
                // release runs only after the action returns normally; if the action throws,
                // release is skipped.
                val scope = input as ScopeLike
                (captured as ActionLike).invoke(scope)
                scope.release()
                Unit
            }
            20 -> {
                val layer = input as GraphicsLayerLike
                val shadow = captured as ParamsLike
                val elevation = shadow.elevation
                // Elevation is multiplied by the layer's density, so an elevation of 4 at density
                // 2.5 gives a shadowElevation of 10. Shape, clip and both colors are copied
                // unchanged.
                layer.shadowElevation(layer.density() * elevation)
                layer.shape(shadow.shape)
                layer.clip(shadow.clip)
                layer.ambientShadowColor(shadow.ambientColor)
                layer.spotShadowColor(shadow.spotColor)
                Unit
            }
            21 -> {
                // Ignores input and reports whether the table holds the kind derived from the
                // captured class descriptor.
                ConstantsLike.table.containsKey(PhotoUiUtils.kind(captured as ClassDescriptorLike))
            }
            22 -> {
                val fqName = input as FqNameLike
                val values = (captured as MapHolder).values as Map<*, *>
                val matching = LinkedHashMap<Any?, Any?>()
                // Keeps the entries whose key equals the requested name or is its direct parent.
                // For a root name the parent is null, so only an exact key can match.
                for (entry in values.entries) {
                    val key = entry.key as FqNameLike
                    if (fqName != key) {
                        val parent = if (fqName.isRoot()) null else fqName.parent()
                        if (parent != key) {
                            continue
                        }
                    }
                    matching.put(entry.key, entry.value)
                }
                // Among the matches, the entry whose key is shortest after
                // Names.stripPackagePrefix wins. The strict comparison keeps the earlier entry on
                // ties, in map order. No match yields null.
                var closestValue: Any? = null
                if (matching.isNotEmpty()) {
                    val iterator = matching.entries.iterator()
                    var closest: Map.Entry<Any?, Any?>? = null
                    if (iterator.hasNext()) {
                        var candidate = iterator.next()
                        // With a single match the comparison loop is skipped and that entry is
                        // returned as it is.
                        if (iterator.hasNext()) {
                            var length = Names.stripPackagePrefix(candidate.key as FqNameLike, fqName).asString().length
                            do {
                                val next = iterator.next()
                                val nextLength = Names.stripPackagePrefix(next.key as FqNameLike, fqName).asString().length
                                if (length > nextLength) {
                                    candidate = next
                                    length = nextLength
                                }
                            } while (iterator.hasNext())
                        }
                        closest = candidate
                    }
                    closestValue = closest?.value
                }
                closestValue
            }
            23 -> {
                val layer = input as GraphicsLayerLike
                val params = captured as LayerParamsLike
                layer.scaleX(params.scaleX)
                layer.scaleY(params.scaleY)
                layer.alpha(params.alpha)
                layer.translationX(params.translationX)
                layer.translationY(params.translationY)
                layer.shadowElevation(params.shadowElevation)
                // Rotation about X and Y is always reset to 0 and the render effect is cleared,
                // whatever params hold.
                layer.rotationX(0.0f)
                layer.rotationY(0.0f)
                layer.rotationZ(params.rotationZ)
                val cameraDistance = params.cameraDistance
                // cameraDistance and compositingStrategy are assigned as fields, not through
                // setters, so their mutatedFields bits are set here by hand, and only when the
                // value actually changes.
                if (layer.cameraDistance != cameraDistance) {
                    layer.mutatedFields = layer.mutatedFields or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.transformOrigin(params.transformOrigin)
                layer.shape(params.shape)
                layer.clip(params.clip)
                layer.renderEffect(null)
                layer.ambientShadowColor(params.ambientShadowColor)
                layer.spotShadowColor(params.spotShadowColor)
                val compositingStrategy = params.compositingStrategy
                if (layer.compositingStrategy != compositingStrategy) {
                    layer.mutatedFields = layer.mutatedFields or 0x80000
                    layer.compositingStrategy = compositingStrategy
                }
                val renderEffect: Any? = null
                if (renderEffect != null) {
                    layer.mutatedFields = layer.mutatedFields or 0x40000
                }
                Unit
            }
            24 -> {
                // Cancels the signal only when a non-null throwable arrives; a null input leaves
                // it untouched.
                val error = input as Throwable?
                if (error != null) {
                    (captured as CancellationSignal).cancel()
                }
                Unit
            }
            25 -> {
                Publisher.publish(input as ListHolder, (captured as ListenerLike3).value)
                Unit
            }
            // Appends a freshly invoked supplier value to the list. The Float cast throws on any
            // other result, and the branch always returns true.
            26 -> {
                (input as MutableList<Any?>).add((captured as SupplierLike).invoke() as Float)
                true
            }
            27 -> {
                val annotation = input as AnnotationLike
                val holder = captured as AnnotationsHolder
                AnnotationMapper.map(holder.context, annotation, holder.option)
            }
            28 -> {
                val typeParameter = input as TypeParameterLike
                val resolver = captured as ResolverLike
                // Only type parameters registered in the resolver's indices produce a descriptor;
                // all others give null. The descriptor's index is the resolver offset plus the
                // stored position, so an offset of 2 with a stored position of 1 gives 3. Its
                // context adds the owner's annotations to a new context built on the parent's
                // components and lazy value.
                val index = (resolver.indices as LinkedHashMap<*, *>).get(typeParameter) as Int?
                if (index != null) {
                    val context = resolver.context as ContextLike
                    val owner = resolver.owner as TypeOwnerLike
                    val components = context.components as AnnotationSourceLike
                    val lazyValue = context.lazyValue
                    val childContext = Contexts.withAnnotations(ContextLike(components, resolver, lazyValue as LazyValue), owner.getAnnotations())
                    TypeParameterDescriptorLike(childContext, typeParameter, resolver.offset + index, owner)
                } else {
                    null
                }
            }
            else -> {
                val fqName = input as FqNameLike
                val provider = captured as ProviderLike
                // A fragment that is found is attached to the provider's components before it is
                // returned, and a name with no fragment yields null.
                val fragment = provider.find(fqName)
                if (fragment != null) {
                    fragment.attach(provider.components)
                    fragment
                } else {
                    null
                }
            }
        }
    }
}
