// Library members that DispatchingFunction calls under their shrunk names, joined to the real ones.
package app.dispatch5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import lambdas.asComposable

/** TextFieldValue.annotatedString (kinds 3 and 4) */
internal val TextFieldValue.a: AnnotatedString get() = annotatedString

/** AnnotatedString.text */
internal val AnnotatedString.b: String get() = text

/** NavController.popBackStack() (kind 0: the packs close) */
internal fun NavController.b(): Boolean = popBackStack()

/** items(count, key, contentType, itemContent), [itemContent] a lowered (LazyItemScope, index) composable lambda (kind 9). */
internal fun LazyListScope.q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** ComponentActivity's new-intent listeners: add registers one (kind 16). */
internal val androidx.activity.ComponentActivity.l: NewIntentListeners get() = NewIntentListeners(this)

internal class NewIntentListeners(private val activity: androidx.activity.ComponentActivity) {
    fun add(listener: androidx.core.util.Consumer<android.content.Intent>) = activity.addOnNewIntentListener(listener)
}

/** setMediaItems (kind 26) */
internal fun androidx.media3.exoplayer.ExoPlayer.T1(items: List<androidx.media3.common.MediaItem>) = setMediaItems(items)

/** prepare */
internal fun androidx.media3.exoplayer.ExoPlayer.O1() = prepare()

/** setPlayWhenReady */
internal fun androidx.media3.exoplayer.ExoPlayer.V1(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

/** The player's listener set: n.a(listener) adds one. */
internal val androidx.media3.exoplayer.ExoPlayer.n: PlayerListeners get() = PlayerListeners(this)

internal class PlayerListeners(private val player: androidx.media3.common.Player) {
    fun a(listener: androidx.media3.common.Player.Listener) = player.addListener(listener)
}

/** GraphicsLayerScope.scaleX (kind 22) */
internal fun androidx.compose.ui.graphics.GraphicsLayerScope.r(scale: Float) { scaleX = scale }

/** GraphicsLayerScope.scaleY */
internal fun androidx.compose.ui.graphics.GraphicsLayerScope.t(scale: Float) { scaleY = scale }

/** GraphicsLayerScope.alpha */
internal fun androidx.compose.ui.graphics.GraphicsLayerScope.d(value: Float) { alpha = value }

/** GraphicsLayerScope.transformOrigin */
internal fun androidx.compose.ui.graphics.GraphicsLayerScope.y(origin: androidx.compose.ui.graphics.TransformOrigin) { transformOrigin = origin }

/** The origin itself (the lowered code reads its packed value) */
internal val androidx.compose.ui.graphics.TransformOrigin.a: androidx.compose.ui.graphics.TransformOrigin get() = this

/** An annotation range's item, start and end (kind 6) */
internal val <T> androidx.compose.ui.text.AnnotatedString.Range<T>.a: T get() = item
internal val androidx.compose.ui.text.AnnotatedString.Range<*>.b: Int get() = start
internal val androidx.compose.ui.text.AnnotatedString.Range<*>.c: Int get() = end

/** SemanticsPropertyReceiver.set (kind 28) */
internal fun <T> androidx.compose.ui.semantics.SemanticsPropertyReceiver.a(
    key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T,
) = set(key, value)

/** Lifecycle.addObserver (kind 25) */
internal fun androidx.lifecycle.Lifecycle.a(observer: androidx.lifecycle.LifecycleObserver) = addObserver(observer)

/** Job.invokeOnCompletion (kind 27) */
internal fun kotlinx.coroutines.Job.p(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

/** The saveable state holder (kind 14)'s registries by key and its saved states (private to it: read by name). */
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.runtime.saveable.SaveableStateHolder.b: androidx.collection.MutableScatterMap<Any, Any?>
    get() = privateField(this, "registries") as androidx.collection.MutableScatterMap<Any, Any?>

@Suppress("UNCHECKED_CAST")
internal val androidx.compose.runtime.saveable.SaveableStateHolder.a: MutableMap<Any?, Any?>
    get() = privateField(this, "savedStates") as MutableMap<Any?, Any?>

/** The map's contains and set */
internal fun androidx.collection.MutableScatterMap<Any, Any?>.b(key: Any?): Boolean = contains(key!!)
internal fun androidx.collection.MutableScatterMap<Any, Any?>.m(key: Any?, value: Any?) = set(key!!, value)

/** SQLiteConnection.prepare (kind 17) */
internal fun androidx.sqlite.SQLiteConnection.w0(sql: String) = prepare(sql)

/** The statement's bindNull, bindLong, step and getText */
internal fun androidx.sqlite.SQLiteStatement.g(index: Int) = bindNull(index)
internal fun androidx.sqlite.SQLiteStatement.c(index: Int, value: Long) = bindLong(index, value)
internal fun androidx.sqlite.SQLiteStatement.s0() = step()
internal fun androidx.sqlite.SQLiteStatement.d0(index: Int) = getText(index)
internal fun androidx.sqlite.SQLiteStatement.B(index: Int, value: String) = bindText(index, value)

/** LongSparseArray's containsKey, put and get */
internal fun <E> androidx.collection.LongSparseArray<E>.b(key: Long) = containsKey(key)
internal fun <E> androidx.collection.LongSparseArray<E>.g(key: Long, value: E) = put(key, value)
internal fun <E> androidx.collection.LongSparseArray<E>.c(key: Long) = get(key)

/** A lazy grid's items(count, key, span, contentType, itemContent), [itemContent] a lowered composable lambda (kind 1) */
internal fun androidx.compose.foundation.lazy.grid.LazyGridScope.q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, null, contentType, asComposable<@Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit>(itemContent))

/** items(count, key, itemContent), [itemContent] a lowered (LazyItemScope, index) composable lambda (kind 18) */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.r(count: Int, key: Function1<*, *>?, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, itemContent = asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** CacheDrawScope's cache parameters (internal to it) and their size, packed; onDrawWithContent (app/dispatch/DispatchFunction kind 1) */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal val androidx.compose.ui.draw.CacheDrawScope.a: androidx.compose.ui.draw.BuildDrawCacheParams get() = cacheParams
internal fun androidx.compose.ui.draw.BuildDrawCacheParams.c(): Long = size.packedValue
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.ui.draw.CacheDrawScope.b(block: Function1<*, *>) =
    onDrawWithContent(block as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
