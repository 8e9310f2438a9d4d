/*
 * Packs many unrelated two-argument callbacks into one Function2 class. The kind value, fixed at
 * construction, picks which branch invoke runs. Some branches turn scroll, pager, offset,
 * navigation or registry state into lists, maps or a Bundle. Others are key selectors that ignore
 * an index, composable wrappers that take a composer and a changed mask, or folds that join or
 * combine coroutine context elements. Each branch casts its arguments to the types it expects, so
 * a mismatched argument fails with a ClassCastException, and no state is kept between calls except
 * kind.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import app.analytics.AnalyticsKt
import app.cropimage.AspectRatioOption
import app.boost.coroutine.StateWrapper
import app.bundle.BundleUtils
import preset.PresetCategoryModel
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.dispatch.MediaRouteState
import app.dispatch.MutableFloatState
import app.face.FaceLandmarks
import filter.model.FilterModel
import app.layout.OrientedOffsetState
import app.media.parse.AdLoader
import app.navigation.BackStackEntry
import app.navigation.BackStackEntryState
import app.navigation.MediaSelectionTracker
import app.navigation.NavHostController
import app.orientation.Orientation
import app.layout.ItemList
import eldelin.PhotoUiUtils
import ui.model.PresetUiModel
import app.ranges.RangeUtils
import app.savedstate.BundleWriter
import app.saveable.ConverterContext
import app.saving.SaveableHolder
import app.saving.StateRegistry
import app.work2.ReferenceHolder
import kotlin.coroutines.CoroutineContext

/**
 * Instances hold no mutable state, and kind never changes after construction, so one instance
 * always runs the same branch.
 */
class NavStateFunction(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, and only kind reaches the primary constructor.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Any kind outside 0 through 28, negatives included, falls to the final else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            arg1 as SwipeConstants?
            arg2 as Int
            // Both arguments are only cast and then ignored, and every call returns a new
            // CacheStore(1).
            CacheStore(1)
        }
        1 -> {
            arg1 as ConverterContext?
            arg2 as ScrollStateHolder
            // Saves the scroll position as [index, offset], so item 12 scrolled 40 into it gives
            // [12, 40].
            listOf(arg2.scrollPosition.index.intValue(), arg2.scrollPosition.offset.intValue())
        }
        2 -> {
            arg1 as Composer2
            arg2 as Int
            // The group body runs only if shouldExecute agrees, given bit 0 of the mask and
            // whether its low two bits differ from 2. A mask of 2, for example, passes 0 and
            // false. Otherwise the composer skips to the end of the group.
            if (!arg1.shouldExecute(arg2 and 1, arg2 and 3 != 2)) {
                arg1.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            arg1 as Composer2
            arg2 as Int
            // This is the same check as kind 2.
            if (!arg1.shouldExecute(arg2 and 1, arg2 and 3 != 2)) {
                arg1.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            arg1 as Int
            arg2 as AspectRatioOption
            // Returns the option itself and ignores the Int, so the option acts as its own key.
            arg2
        }
        5 -> {
            arg1 as ConverterContext?
            arg2 as AdLoader
            // An empty saved map becomes null, so nothing is stored for a loader with no state.
            arg2.saveToMap().takeIf { it.isNotEmpty() }
        }
        6 -> {
            arg1 as Composer2
            arg2 as Int
            // The incoming changed mask is ignored and updateChangedFlags(1) is passed instead,
            // and kinds 7, 8, 12, 13 and 14 follow the same pattern.
            PhotoUiUtils.PhotoContent(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        7 -> {
            arg1 as Composer2
            arg2 as Int
            PhotoUiUtils.PhotoToolbar(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        8 -> {
            arg1 as Composer2
            arg2 as Int
            PhotoUiUtils.PhotoPlaceholder(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        9 -> {
            arg1 as ConverterContext?
            arg2 as ItemList
            // Only the offset is changed: it is clamped to -0.5..0.5, so 0.8 is saved as 0.5. The
            // page index and item count pass through as they are.
            listOf(
                (arg2.pagePosition.currentPage as MediaRouteState).intValue(),
                RangeUtils.clamp((arg2.pagePosition.pageOffset as MutableFloatState).floatValue(), -0.5f, 0.5f),
                arg2.itemCount(),
            )
        }
        10 -> {
            val stateValues = arg1 as Int
            val value = arg2 as String
            // The index is ignored and the string is returned as its own key, while kinds 11, 20,
            // 21 and 24 return only the item's id.
            value
        }
        11 -> {
            val stateValues = arg1 as Int
            val value = arg2 as FilterModel
            value.id
        }
        12 -> {
            arg1 as Composer2
            arg2 as Int
            AnalyticsKt.AnalyticsBanner(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        13 -> {
            arg1 as Composer2
            arg2 as Int
            AnalyticsKt.AnalyticsSettings(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        14 -> {
            arg1 as Composer2
            arg2 as Int
            // The composer is forwarded with updateChangedFlags(1), the same way as in kind 6.
            com.bumptech.glide.d_2.n(ComposeRuntime.updateChangedFlags(1), arg1)
            Unit
        }
        15 -> {
            arg1 as ConverterContext?
            arg2 as OrientedOffsetState
            // Saves [offset, isVertical], where the orientation test is true only for
            // Orientation.Vertical.
            listOf(arg2.offset.floatValue(), arg2.orientation.value as Orientation == Orientation.Vertical)
        }
        16 -> {
            arg1 as FaceLandmarks
            arg2 as FaceLandmarks
            val centerX = arg1.detection.bounds.centerX()
            // Returns arg2's box center X minus arg1's, so centers 100 and 140 give 40, and
            // swapping the arguments flips the sign.
            arg2.detection.bounds.centerX() - centerX
        }
        17 -> {
            arg1 as ConverterContext?
            arg2 as NavHostController
            // The three locals hold backStackStates, backQueue and backStackMap in that order.
            // Each section below is keyed by its source field, not by the local's name.
            val impl = arg2.impl
            val navigatorNameToStackCache = impl.backStackStates
            val backStackDestIdCache = impl.backQueue
            val deepLinkHandledCache = impl.backStackMap
            val keys = ArrayList<String>()
            // This bundle is built on every call but is attached only when at least one navigator
            // returns a state.
            val navigatorState =
                BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
            for (entry in impl.navigatorProvider.navigators.toMap()) {
                val name = entry.key as String
                // Only a navigator that returns a state is named and saved under its name.
                val savedState = (entry.value as MediaSelectionTracker).onSaveState() ?: continue
                keys.add(name)
                BundleWriter.putNestedBundle(navigatorState, name, savedState)
            }
            // outState stays null until some section has data, and each later section reuses that
            // same bundle. If nothing is saved, the branch returns null rather than an empty
            // Bundle.
            var outState: Bundle? = null
            if (keys.isNotEmpty()) {
                val state =
                    BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
                BundleWriter.putStringList(
                    navigatorState,
                    "android-support-nav:controller:navigatorState:names",
                    keys
                )
                BundleWriter.putNestedBundle(
                    state,
                    "android-support-nav:controller:navigatorState",
                    navigatorState
                )
                outState = state
            }
            if (backStackDestIdCache.isNotEmpty()) {
                val backStack = outState
                    ?: BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
                outState = backStack
                val stack = ArrayList<Parcelable>()
                // Each back queue entry is converted to a BackStackEntryState bundle, keeping
                // queue order.
                for (entry in backStackDestIdCache) {
                    stack.add(BackStackEntryState(entry as BackStackEntry).toBundle())
                }
                backStack.putParcelableArrayList(
                    "android-support-nav:controller:backStack",
                    stack
                )
            }
            if (deepLinkHandledCache.isNotEmpty()) {
                val ids = outState
                    ?: BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
                outState = ids
                // Ids and names go into two parallel arrays of the same length, aligned by index.
                // A null name is written as an empty string so the alignment holds.
                val intArray = IntArray(deepLinkHandledCache.size)
                var index = 0
                val idNames = ArrayList<String>()
                for (entry in deepLinkHandledCache.entries) {
                    val id = (entry.key as Number).toInt()
                    val name = entry.value as String? ?: ""
                    intArray[index++] = id
                    idNames.add(name)
                }
                ids.putIntArray("android-support-nav:controller:backStackDestIds", intArray)
                BundleWriter.putStringList(ids, "android-support-nav:controller:backStackIds", idNames)
            }
            if (navigatorNameToStackCache.isNotEmpty()) {
                val stacks = outState
                    ?: BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
                outState = stacks
                val names = ArrayList<String>()
                // Each stack is stored under its own key with the name appended. The names list
                // written afterwards lets every such key be rebuilt.
                for (entry in navigatorNameToStackCache.entries) {
                    val name = entry.key
                    val stack = entry.value
                    names.add(name)
                    val states = ArrayList<Parcelable>()
                    for (backStackEntry in stack) {
                        val state = (backStackEntry as BackStackEntryState).toBundle()
                        states.add(state)
                    }
                    stacks.putParcelableArrayList(
                        "android-support-nav:controller:backStackStates:$name",
                        states
                    )
                }
                BundleWriter.putStringList(stacks, "android-support-nav:controller:backStackStates", names)
            }
            // The flag is written only when true, and a false value adds nothing to the bundle.
            if (arg2.deepLinkHandled) {
                val deepLinkState = outState
                    ?: BundleUtils.fromPairs(*emptyMap<String, Any?>().toList().toTypedArray())
                outState = deepLinkState
                deepLinkState.putBoolean("android-support-nav:controller:deepLinkHandled", true)
            }
            outState
        }
        18 -> {
            arg1 as String
            arg2 as CoroutineContext.Element
            // Joins element text with commas: from an empty accumulator, elements A then B give
            // "A" and then "A, B".
            if (arg1.length != 0) {
                "$arg1, $arg2"
            } else {
                arg2.toString()
            }
        }
        19 -> {
            arg1 as CoroutineContext
            arg2 as CoroutineContext.Element
            var merged: CoroutineContext = arg2
            // arg2's key is removed from arg1 first, so an existing entry with that key is not
            // kept alongside arg2. If nothing else remains, arg2 alone is returned.
            val left = arg1.minusKey(arg2.key)
            val empty = kotlin.coroutines.g_2.a
            if (left !== empty) {
                val interceptorKey = kotlin.coroutines.d_2.b2
                // If the remainder holds an entry under d_2.b2, that entry is taken out and passed
                // as the first argument of the outer c_2, ahead of arg2 and whatever else remains.
                val interceptor = left[interceptorKey] as kotlin.coroutines.d_2?
                if (interceptor == null) {
                    merged = kotlin.coroutines.c_2(arg2, left)
                } else {
                    val rest = left.minusKey(interceptorKey)
                    merged = when {
                        rest === empty -> kotlin.coroutines.c_2(interceptor, merged)
                        else -> kotlin.coroutines.c_2(
                            interceptor,
                            kotlin.coroutines.c_2(arg2, rest)
                        )
                    }
                }
            }
            merged
        }
        20 -> {
            arg1 as Int
            arg2 as PresetCategoryModel
            arg2.id
        }
        21 -> {
            arg1 as Int
            arg2 as PresetUiModel
            arg2.id
        }
        22 -> {
            arg1 as ConverterContext?
            arg2 as StateRegistry
            val target = arg2.savedValues
            val updates = arg2.valueProviders
            val keys = updates.slotKeys
            val values = updates.slotValues
            val metadata = updates.metadata
            // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var word = metadata[index]
                    // A word is skipped whole when every byte has its top bit set and its lowest
                    // bit clear, since then none of its eight bytes is below 0x80.
                    if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every word before lastIndex and 7 for the word at lastIndex,
                        // because (index - lastIndex).inv() is negative only when index equals
                        // lastIndex. For example, index 2 with lastIndex 2 gives 7.
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (bit in 0 until slotCount) {
                            if (((word and 255L) < 128L)) {
                                // The slot number is the word index times eight plus the byte
                                // position, so word 1, byte 3 gives slot 11.
                                val slot = (index shl 3) + bit
                                val key = keys[slot]
                                val value = values[slot] as SaveableHolder
                                val savedMap = value.performSave()
                                // A provider that saves nothing has its key removed, so a value
                                // from an earlier save does not survive.
                                if (savedMap.isEmpty()) {
                                    target.remove(key)
                                } else {
                                    target.put(key, savedMap)
                                }
                            }
                            // Shifting right by 8 brings the next slot's control byte into the low
                            // byte.
                            word = word shr 8
                        }
                        // A short final word ends the scan right after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            // Returns null rather than an empty map, so nothing is saved when the target ends up
            // empty.
            target.takeIf { it.isEmpty().not() }
        }
        23 -> {
            // Returns arg2 unchanged whatever its type, and only arg1 is cast.
            arg1 as ConverterContext?
            arg2
        }
        24 -> {
            arg1 as Int
            arg2 as PresetUiModel
            arg2.id
        }
        25 -> {
            // Returns the accumulator unchanged. The element is cast, so a wrong type still fails,
            // but its value is otherwise ignored.
            val acc = arg1 as Boolean
            val element = arg2 as CoroutineContext.Element?
            acc
        }
        26 -> {
            arg1 as CoroutineContext
            arg2 as CoroutineContext.Element
            // Kinds 26 and 27 are identical, and both return arg1 plus arg2 through
            // CoroutineContext.plus.
            arg1.plus(arg2)
        }
        27 -> {
            arg1 as CoroutineContext
            arg2 as CoroutineContext.Element
            arg1.plus(arg2)
        }
        28 -> {
            arg1 as ConverterContext?
            arg2 as StateWrapper
            // Saves the wrapped state's current value as it is.
            arg2.state.currentValue()
        }
        else -> {
            arg1 as ConverterContext?
            arg2 as ReferenceHolder
            // Any kind outside 0 to 28 lands here and returns whatever the holder's reference
            // currently yields.
            arg2.reference.get()
        }
    }
}
