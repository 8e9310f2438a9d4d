/*
 * Remembers values across recomposition in a SaveHolder and restores them from a saveable registry
 * keyed by the composite key hash. Each public rememberSaveable variant picks or wraps a saver,
 * remaps its changed bits and delegates to rememberSaveable2. That function creates or reuses the
 * holder, re-runs init when inputs differ, and rebuilds a registry-update side effect when
 * anything it tracks has changed.
 */
package app.saveable

import app.dispatch.ComposeSession
import app.dispatch.ComposerEmpty
import app.dispatch.Effects
import app.dispatch.MutableValueState
import app.dispatch.SwitchLambda
import app.effects.RegistryUpdate
import app.functions.RestoreLambda
import app.holders.LambdaPair
import app.initializers.EmptyInitializer
import app.lambdas.SaverLambda

/**
 * Default saver, passed directly by the rememberSaveable overload that takes no saver.
 */
@JvmField
public val autoSaver: LambdaPair = LambdaPair(28, SaverLambda(23), RestoreLambda(4))

public fun cannotSaveMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry." +
        " The default implementation only supports types which can be stored " +
        "inside the Bundle. Please consider implementing a custom Saver " +
        "for this class and pass it to rememberSaveable()."
}

public fun <Original, Saveable> listSaver(
    save: (Any, Original) -> List<Saveable?>,
    restore: (List<Saveable?>) -> Original?
): LambdaPair {
    val anySave = SwitchLambda(save, 12)
    @Suppress("UNCHECKED_CAST")
    val anyRestore = restore as (Any) -> Original?
    return LambdaPair(28, anySave, anyRestore)
}

public fun <T> rememberSaveableMutableState(
    vararg inputs: Any?,
    stateSaver: Converter<T, out Any>,
    init: () -> MutableValueState<T>,
    composer: ComposeSession,
    changed: Int
): MutableValueState<T> {
    @Suppress("UNCHECKED_CAST")
    val saver = stateSaver as Converter<T, Any>
    val save = SwitchLambda(saver, 13)
    val restore = app.r8.n0_2(saver, 2)
    // changed is shifted left 3, masked to 0x1c00 and given 0x180, so 0x200 becomes 0x1180.
    return rememberSaveable2<MutableValueState<T>>(
        *inputs,
        saver = LambdaPair(28, save, restore),
        init = init,
        composer = composer,
        changed = changed shl 3 and 0x1c00 or 0x180,
        defaults = 0
    )
}

public fun <T> rememberSaveable(
    vararg inputs: Any?,
    init: () -> T,
    composer: ComposeSession,
    changed: Int
): T {
    @Suppress("UNCHECKED_CAST")
    val saver = autoSaver as Converter<T, Any>
    // This overload shifts changed by 6 rather than 3 before masking: 0x10 becomes 0x400, then
    // 0x580 once 0x180 is added.
    return rememberSaveable2(
        *inputs,
        saver = saver,
        init = init,
        composer = composer,
        changed = changed shl 6 and 0x1c00 or 0x180,
        defaults = 0
    )
}

public fun <T> rememberSaveable(
    vararg inputs: Any?,
    saver: Converter<T, out Any>,
    init: () -> T,
    composer: ComposeSession,
    changed: Int
): T {
    return rememberSaveable2(
        *inputs,
        saver = saver,
        init = init,
        composer = composer,
        changed = 0x180 or (changed shl 3 and 0x1c00),
        defaults = 0
    )
}

public fun <T> rememberSaveable2(
    vararg inputs: Any?,
    saver: Converter<*, *>?,
    init: () -> T,
    composer: ComposeSession,
    changed: Int,
    defaults: Int
): T {
    // Bit 2 of the defaults mask selects the auto saver
    @Suppress("UNCHECKED_CAST")
    val resolvedSaver: Converter<*, *>? = if ((defaults and 2) != 0) {
        autoSaver as Converter<T, Any>
    } else {
        saver
    }
    // The key is the composite key hash written in base 36, so a hash of 100 gives "2s".
    val composerCurrentCompositeKeyHash = composer.compositeKeyHash.toString(36)
    @Suppress("UNCHECKED_CAST")
    val typedSaver = resolvedSaver as Converter<T, Any>

    val registry = composer.consume(LocalRegistry.current) as SaveableRegistry?
    val empty = ComposerEmpty.empty
    var remembered = composer.rememberedValue()
    // Only on the first pass is the value restored from the registry by key, or created by init
    // when nothing was saved.
    if (remembered === empty) {
        val restored = registry?.restoreValue(composerCurrentCompositeKeyHash)?.let { value: Any ->
            typedSaver.restore(value)
        }
        val created = SaveHolder(typedSaver, registry, composerCurrentCompositeKeyHash, restored ?: init(), inputs)
        composer.updateRememberedValue(created)
        remembered = created
    }
    val saveHolder = remembered as SaveHolder

    // Changed inputs drop the held value, and a held null also falls through, so in either case
    // init runs again.
    var newValue: Any? = if (inputs.contentEquals(saveHolder.inputs)) {
        saveHolder.value
    } else {
        null
    }
    if (newValue == null) {
        newValue = init()
    }

    // Eager or runs every changed call on each pass. The saver is checked only when (changed and
    // 0x70) xor 0x30 exceeds 32, as it does for 0x180, while changed = 0x20 forces invalid through
    // (changed and 0x30) == 32.
    val invalid = composer.changed(saveHolder) or
        ((((changed and 0x70) xor 0x30) > 32 && composer.changed(typedSaver)) || (changed and 0x30) == 32) or
        composer.changed(registry) or
        composer.changedInstance(composerCurrentCompositeKeyHash) or
        composer.changed(newValue) or
        composer.changed(inputs)
    var effect = composer.rememberedValue()
    // The update effect is rebuilt only when something tracked changed or nothing was remembered
    // yet, and it is handed to Effects.sideEffect on every pass.
    if (invalid || effect === empty) {
        effect = RegistryUpdate(saveHolder, typedSaver, registry, composerCurrentCompositeKeyHash, newValue, inputs, 3)
        composer.updateRememberedValue(effect)
    }
    @Suppress("UNCHECKED_CAST")
    Effects.sideEffect(effect as () -> Unit, composer)

    @Suppress("UNCHECKED_CAST")
    return newValue as T
}

public fun rememberSaveableHolder(composer: ComposeSession): SaveableHolder {
    composer.startReplaceGroup(1967007413)
    var factory = composer.rememberedValue()
    if (factory === ComposerEmpty.empty) {
        factory = EmptyInitializer(23)
        composer.updateRememberedValue(factory)
    }
    @Suppress("UNCHECKED_CAST")
    val holder = rememberSaveable(
        saver = SaveableHolder.saver,
        init = factory as () -> SaveableHolder,
        composer = composer,
        changed = 384
    )
    // The parent registry is reassigned on every call, so the holder follows whichever registry is
    // currently provided.
    holder.parentRegistry = composer.consume(LocalRegistry.current) as SaveableRegistry?
    composer.endGroup(false)
    return holder
}
