package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The helpers of the Compose runtime that the lowered composables call, under the names they use:
 * changed-flag updates, node setters (Updater.set), state factories, remembered state and effects.
 * Each forwards to androidx.compose.runtime.
 */
public class ComposeRuntime {
    /** The scope handed to a disposable effect's factory. */
    public static final DisposableEffectScope DEFAULT = new DisposableEffectScope();

    protected ComposeRuntime() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int accessor(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static void update(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    public static void setValue(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    public static void applySetter(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    public static void applyUpdate(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    public static void updateNode(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    public static void setNodeValue(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    /** The composite key hash of a node: set like any other value. */
    public static void setHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void setKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void setInt(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void setIntValue(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void updateKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void setCompositeKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void applyKeyHash(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    public static void setIfChanged(Composer composer, int hash, Function2 block) {
        set(composer, hash, block);
    }

    /** Updater.reconcile: runs the block on the current node. */
    public static void reconcile(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }

    public static void update(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void runUpdate(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void initialize(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void invokeSetterBlock(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyBlock(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void setBlock(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyMaterialized(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyNodeCheck(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void reconcileNode(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyInitial(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> createState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> newMutableState(T value) {
        return mutableStateOf(value);
    }

    public static SnapshotMutationPolicy structuralEqualityPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static <T> State<T> derivedStateOf(SnapshotMutationPolicy policy, Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    public static <T> State<T> derive(Function0<? extends T> calculation) {
        return derivedStateOf(calculation);
    }

    public static <T> State<T> deriveState(Function0<? extends T> calculation) {
        return derivedStateOf(calculation);
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> State<T> updatedState(T value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposableEffectPair(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** lifecycle-runtime-compose's LifecycleEventEffect, its owner taken from LocalLifecycleOwner (default mask 2). */
    public static void lifecycleEventEffect(androidx.lifecycle.Lifecycle.Event event, Function0 onEvent, Composer composer, int changed) {
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(event, null, onEvent, composer, changed, 2);
    }

    public static void effect(Object key, Function1 effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    public static CoroutineScope createCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static void bindState(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void bindStates(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /**
     * Updater.reconcile of a new node's pending apply, as the panel lambdas pass it (a node setter in the block's
     * place): the node's properties all come with the set calls around it, so nothing is left to run.
     */
    public static void initialize(Composer composer, Function2 block) {
        reconcile(composer, app.ui.node.ComposeUiNodeSetters.BLOCK);
    }
}
