/*
 * Packs many unrelated callbacks into one Function1 class: the kind chosen at construction picks a
 * branch in invoke, receiver and argument carry the captured values, and p1 is the value supplied
 * at call time. Each branch casts these three to the types it expects, so an instance must be
 * built with objects that match its kind, or invoke throws ClassCastException. Several branches
 * run SQL through a connection passed as p1. Others update view-model state, build lazy grid and
 * list content, set navigation options, or register transition animations and return a
 * DeferredAction or disposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.gallery

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.permissions.PermissionUtils as PaywallResolver
import boost.BoostAvailability
import boostconfig.BoostConfig
import composer.ComposableContent
import converters.WorkStateConverter
import coroutines.Launcher
import coroutines.Scope
import coroutines.StartMode
import androidx.sqlite.SQLiteConnection as Database
import app.ui.util2.MiscUtils
import app.ui.editor.BrushProgressChanged
import app.ui.editor.ChooseTool
import editor.EditorTool
import app.ui.editor.EditorViewModel
import app.ui.editor.OnMaskGenerated
import app.ui.editor.PanelStateNone
import app.ui.compose.DeferredAction
import grid.GridScope
import grid.items
import griditems.GridItemContent
import app.home.HomeViewModel
import app.home.MediaRefreshAction
import app.home.PlayerPool
import app.home2.HomeScreen
import app.navigation.host.NavHostControllerHolder
import itemtypes.ItemTypeLambda
import java.lang.ref.WeakReference
import java.util.Objects
import jobs.BitmapTask
import kotlin.jvm.internal.Ref
import lambdas.IndexedLambda
import lazylist.ListScope
import lazylist.items
import listitems.ListItemContent
import locale.AppLocales
import localization.LocaleDelegate
import mvi.EditorIntent
import navcompose.EmptyDisposable
import navcompose.NavigationEntry
import navigation.AnimSettings
import androidx.navigation.NavGraph.Companion.findStartDestination
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavHandle
import navigation.PopUpToSettings
import navigation.RouteOptionsBuilder
import app.permissions.ImagePermissionLevel as PaywallLevel
import home.HomeVideoPlayer
import app.media.player
import dao.HomeSectionDao as PresetThemeLoader
import questionnaire.QuestionType
import refs.WeakRefSetIterator
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState as EntryListener
import registry.NodeDisposable
import androidx.compose.animation.core.Transition.TransitionAnimationState as NodeHandler
import androidx.compose.animation.core.Transition.DeferredAnimation as NodeListener
import androidx.compose.animation.core.Transition as NodeRegistry
import androidx.compose.animation.core.InfiniteTransition as SettingsEntryAction
import registrytasks.RegistryTask
import results.ResultBoxHolder
import routeactions.RouterActions
import routing.Router
import serialization.DataConverter
import app.settings.AppLanguage
import app.settings.SettingsSectionEntry
import app.settings.SettingsViewModel
import state.BlendTask
import state.ItemKeyLambda
import app.dispatch.MutableState
import androidx.compose.runtime.State as ValueHolder
import tasks.ViewModelTask
import app.walkthrough.WalkthroughViewModel
import work.WorkData
import work.WorkState
import workdb.Dependency
import workdb.DependencyDao
import workdb.Preference
import workdb.PreferenceDao
import workdb.SystemIdInfo
import workdb.SystemIdInfoDao
import workdb.WorkName
import workdb.WorkNameDao
import workdb.WorkProgress
import workdb.WorkProgressDao
import app.workdb.WorkSpec as WorkSpecDao
import workdb.WorkSpecStore
import workdb.WorkTag
import workdb.WorkTagDao
import workdb.insertAdapter
import state.updateState
import state.put
import navigation.navigateBack

/**
 * kind, receiver and argument are vals and are only read in invoke, so one instance always runs
 * the same branch on the same captured pair.
 */
class DispatchingLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 have their own branch; any other kind falls to the else branch, which
        // treats receiver as SQL text and argument as its parameter list.
        when (kind) {
            0 -> {
                val holder = receiver as NavHostControllerHolder
                val state = argument as MutableState<*>
                // p1 is ignored here; this branch only builds a DeferredAction around the holder
                // and state.
                return DeferredAction(5, holder, state)
            }
            1 -> {
                val dao = receiver as DependencyDao
                val entity = argument as Dependency
                val connection = p1 as Database
                // Kinds 1 to 5, 7 and 9 share one pattern: the receiver DAO's insertAdapter writes
                // the captured entity through the connection given as p1, and Unit is returned, so
                // the caller gets nothing back about the inserted row.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            2 -> {
                val dao = receiver as PreferenceDao
                val entity = argument as Preference
                val connection = p1 as Database
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            3 -> {
                val dao = receiver as SystemIdInfoDao
                val entity = argument as SystemIdInfo
                val connection = p1 as Database
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            4 -> {
                val dao = receiver as WorkNameDao
                val entity = argument as WorkName
                val connection = p1 as Database
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            5 -> {
                val dao = receiver as WorkProgressDao
                val entity = argument as WorkProgress
                val connection = p1 as Database
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            6 -> {
                val workState = receiver as WorkState
                val id = argument as String
                val connection = p1 as Database
                // The state is stored as the integer WorkStateConverter gives; the id is bound to
                // parameter 2 to match the placeholder order in the SQL.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, WorkStateConverter.toInt(workState).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // The result comes from MiscUtils.changedRowCount on the same connection, read
                    // after step and before the finally block closes the statement.
                    return MiscUtils.changedRowCount(connection)
                } finally {
                    // close runs in finally, so the prepared statement is released even when
                    // binding or stepping throws.
                    statement.close()
                }
            }
            7 -> {
                val dao = receiver as WorkTagDao
                val entity = argument as WorkTag
                val connection = p1 as Database
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            8 -> {
                val data = receiver as WorkData
                val id = argument as String
                val connection = p1 as Database
                // Unlike kind 6, this update returns Unit and no count; the output data is turned
                // into bytes by DataConverter and bound as a blob.
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, DataConverter.toByteArray(data))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            9 -> {
                val dao = receiver as WorkSpecStore
                val workSpecDao = argument as WorkSpecDao
                val connection = p1 as Database
                // The argument is the WorkSpec entity imported under the alias WorkSpecDao; it is
                // the row being inserted, not a DAO.
                dao.insertAdapter.insert(connection, workSpecDao)
                return Unit
            }
            10 -> {
                val viewModel = receiver as SettingsViewModel
                val dialogVisible = argument as MutableState<Boolean>
                val language = p1 as AppLanguage
                val manager = viewModel.languageManager
                // AUTOMATIC maps to AppLocales.EMPTY, and every other language to the list built
                // from its language code.
                val locales = if (language == AppLanguage.AUTOMATIC) {
                    AppLocales.EMPTY
                } else {
                    AppLocales.forLanguageTags(language.code)
                }
                // Only when the computed locales differ from the value derived from the manager's
                // context are the preference written and the locales applied; choosing the
                // language already in effect skips to storing the selection and closing the
                // dialog.
                if (com.bumptech.glide.d_2.v(manager.context) != locales) {
                    val context = manager.context
                    val code = language.code
                    // Mode 0 opens the preferences privately, and apply commits the edit in memory
                    // and writes it to disk in the background.
                    context.getSharedPreferences("app_language_prefs", 0).edit()
                        .putString("selected_language_code", code).apply()
                    Objects.requireNonNull(locales)
                    // From API 33 LocaleDelegate.applyLocales applies the list; below that the
                    // shared LocaleDelegate.appLocales is replaced under LocaleDelegate.lock, and
                    // only when it differs from locales.
                    if (Build.VERSION.SDK_INT >= 33) {
                        LocaleDelegate.applyLocales(context, locales)
                    } else if (locales != LocaleDelegate.appLocales) {
                        synchronized(LocaleDelegate.lock) {
                            LocaleDelegate.appLocales = locales
                            val iterator = WeakRefSetIterator(LocaleDelegate.activeDelegates)
                            while (iterator.hasNext()) {
                                if ((iterator.next() as WeakReference<*>).get() != null) {
                                    throw ClassCastException()
                                }
                            }
                        }
                    }
                    // languageChanged gets Unit only on the path where the locales actually
                    // differed.
                    manager.languageChanged.post(Unit)
                }
                val selected = viewModel.selectedLanguage
                // Retry until the new language is stored atomically
                while (true) {
                    val current = selected.value
                    if (selected.compareAndSet(current, language)) break
                }
                // The dialog is hidden after the selection is stored, on both the changed and the
                // unchanged path.
                dialogVisible.value = false
                return Unit
            }
            11 -> {
                val entry = receiver as SettingsSectionEntry
                // onAction receives the entry's action value itself, not the entry.
                val onAction = argument as Function1<Any?, Any?>
                val action = entry.action
                // Entries without an action are skipped, so onAction is never called with null.
                if (action != null) {
                    onAction.invoke(action)
                }
                return Unit
            }
            12 -> {
                val destination = receiver as Destination
                val runtime = argument as NavHandle
                val options = p1 as RouteOptionsBuilder
                val animBuilder = IndexedLambda(18)
                // Animation options are set for every destination; the popUpTo step below is
                // considered only for DestinationGraph destinations.
                options.anim(animBuilder)
                // Pop up to the start destination unless the current destination's parent is in this hierarchy
                if (destination is DestinationGraph) {
                    val iterator = com.bumptech.glide.c_2.D(destination).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            val graph = runtime.graph
                            // findStartDestination follows nested graphs down to their start, so
                            // startId names a concrete destination rather than a nested graph.
                            val startId = graph.findStartDestination().id
                            val popUpToBuilder = IndexedLambda(19)
                            // inclusive and saveState come from the builder's PopUpToSettings.
                            options.popUpTo(startId, popUpToBuilder)
                            break
                        }
                        val next = iterator.next() as Destination
                        val current = runtime.currentDestination
                        // With no current destination, parent is null and no non-null element
                        // matches, so the loop runs out and popUpTo is applied.
                        if (next == current?.parent) break
                    }
                }
                return Unit
            }
            13 -> {
                val viewModel = receiver as EditorViewModel
                val showingOriginal = viewModel.showingOriginal
                val selectedTool = viewModel.selectedTool
                val navHandle = argument as NavHandle
                val intent = p1 as EditorIntent
                // The intent is checked in order against the PanelStateNone constants and intent
                // classes; an intent that matches none is ignored and Unit is still returned.
                if (intent == PanelStateNone.SUBMIT) {
                    // The ViewModelTask runs in viewModelScope, so it is tied to the view model's
                    // lifetime.
                    Launcher.launch(viewModel.viewModelScope, null, null, ViewModelTask(viewModel, null, 3), 3)
                } else if (intent == PanelStateNone.CLOSE) {
                    navHandle.navigateBack()
                } else if (intent is ChooseTool) {
                    val tool = intent.tool
                    // ChooseTool starts no work itself, but later OnMaskGenerated intents branch
                    // on the tool stored here.
                    selectedTool.put(tool)
                } else if (intent is OnMaskGenerated) {
                    val mask = intent.mask
                    // The selected tool's ordinal picks the path: 0 launches a BitmapTask, 1
                    // blends the mask with the original image and current preview on workContext,
                    // and any other ordinal does nothing with the mask.
                    val ordinal = (selectedTool.value as EditorTool).ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            val original = viewModel.originalImage
                            // Blending needs a preview; when preview.bitmap holds null the mask is
                            // not used.
                            val preview = viewModel.preview.bitmap.value as Bitmap?
                            if (preview != null) {
                                Launcher.launch(viewModel.viewModelScope, viewModel.workContext, null, BlendTask(viewModel, mask, original, preview, null), 2)
                            }
                        }
                    } else {
                        Launcher.launch(viewModel.viewModelScope, null, null, BitmapTask(viewModel, mask, null, 7), 3)
                    }
                } else if (intent is BrushProgressChanged) {
                    val progress = intent.progress
                    // Brush progress and the compare flags go through updateState: COMPARE_START
                    // sets showingOriginal to true and COMPARE_END sets it back to false.
                    viewModel.brushProgress.updateState(null, progress)
                } else if (intent == PanelStateNone.COMPARE_START) {
                    showingOriginal.updateState(null, true)
                } else if (intent == PanelStateNone.COMPARE_END) {
                    showingOriginal.updateState(null, false)
                }
                return Unit
            }
            14 -> {
                val onEvent = receiver as Function1<Any?, Any?>
                val tool = argument as EditorTool
                val bitmap = p1 as Bitmap
                // The bitmap and captured tool are wrapped in the same OnMaskGenerated intent type
                // that kind 13 reacts to.
                onEvent.invoke(OnMaskGenerated(bitmap, tool))
                return Unit
            }
            15 -> {
                val box = receiver as ResultBoxHolder
                val onClick = argument as Function1<Any?, Any?>
                val scope = p1 as GridScope
                // The list is read from box.data each time invoke runs, so the grid reflects the
                // holder's data at that moment, and its size sets the item count.
                val items = box.data as List<Any?>
                val keyFactory = IndexedLambda(26)
                val size = items.size
                val key = ItemKeyLambda(13, keyFactory, items)
                val contentType = ItemTypeLambda(items, 12)
                val content = GridItemContent(1, items, onClick)
                // The key, content type and cell content all capture the same items list, so every
                // cell is built from one snapshot, and GridItemContent carries onClick to the
                // cells.
                scope.items(size, key, contentType, ComposableContent(-1117249557, content, true))
                return Unit
            }
            16 -> {
                val supplier = receiver as Function0<Any?>
                val onClick = argument as Function1<Any?, Any?>
                val scope = p1 as ListScope
                // Unlike kind 15, the list comes from calling supplier, which must return a
                // ResultBoxHolder, and null is passed in place of a key function.
                val items = (supplier.invoke() as ResultBoxHolder).data as List<Any?>
                val size = items.size
                val contentType = ItemTypeLambda(items, 13)
                val content = ListItemContent(items, onClick, items, 4)
                scope.items(size, null, contentType, ComposableContent(2039820996, content, true))
                return Unit
            }
            17 -> {
                val holder = receiver as ValueHolder<*>
                val entry = argument as NavigationEntry
                // p1 is unused; the holder and entry are only captured into a DeferredAction.
                return DeferredAction(7, holder, entry)
            }
            18 -> {
                val navHandle = receiver as NavHandle
                val owner = argument as LifecycleOwner
                // The controller's observer moves to the owner's lifecycle only when the owner changes.
                navHandle.setLifecycleOwner(owner)
                return EmptyDisposable()
            }
            19 -> {
                val viewModel = receiver as WalkthroughViewModel
                val context = argument as Context
                val questionType = p1 as QuestionType
                // The captured context and the question type given at call time go to
                // buildQuestion, and its result is returned unchanged.
                return viewModel.buildQuestion(context, questionType)
            }
            20 -> {
                val action = receiver as SettingsEntryAction
                val listener = argument as EntryListener<*, *>
                // The animation is added (and the transition marked to refresh its children) before
                // the DeferredAction holding both is returned.
                action.addAnimation(listener)
                return DeferredAction(9, action, listener)
            }
            21 -> {
                val scope = receiver as Scope
                val registry = argument as NodeRegistry<*>
                // The registry task is launched in the captured scope with StartMode.UNDISPATCHED,
                // and a NodeDisposable is returned right after the launch call.
                Launcher.launch(scope, null, StartMode.UNDISPATCHED, RegistryTask(registry, null), 1)
                return NodeDisposable(0)
            }
            22 -> {
                val registry = receiver as NodeRegistry<*>
                val child = argument as NodeRegistry<*>
                // Kinds 22 and 24 register the child transition or animation state with the
                // registry before returning the DeferredAction; kind 23 only wraps the pair and
                // registers nothing.
                registry.addTransition(child)
                return DeferredAction(10, registry, child)
            }
            23 -> {
                val registry = receiver as NodeRegistry<*>
                val listener = argument as NodeRegistry<*>.DeferredAnimation<*, *>
                return DeferredAction(11, registry, listener)
            }
            24 -> {
                val registry = receiver as NodeRegistry<Any?>
                val handler = argument as NodeRegistry<Any?>.TransitionAnimationState<*, *>
                registry.addAnimation(handler)
                return DeferredAction(12, registry, handler)
            }
            25 -> {
                val playerPool = receiver as PlayerPool
                val homeViewModel = argument as HomeViewModel
                // Every pooled player is paused first, whatever the permission level turns out to
                // be.
                for (player in playerPool.players.value as Iterable<HomeVideoPlayer>) {
                    player.player.pause()
                }
                val level = PaywallResolver.getImagePermissionLevel(homeViewModel.context)
                val none = PaywallLevel.NONE
                // Media is refreshed only when the image permission level is something other than
                // NONE.
                if (level != none) {
                    Launcher.launch(homeViewModel.viewModelScope, null, null, MediaRefreshAction(homeViewModel, null, 2), 3)
                }
                val noPaywall = homeViewModel.noPaywall
                // Both paywall flags are recomputed on each invoke, calling paywallLevel once per
                // flag.
                noPaywall.updateState(null, homeViewModel.paywallLevel() == none)
                val partialPaywall = homeViewModel.partialPaywall
                partialPaywall.updateState(null, homeViewModel.paywallLevel() == PaywallLevel.PARTIAL)
                return Unit
            }
            26 -> {
                val homeScreen = receiver as HomeScreen
                val boostState = argument as ValueHolder<*>
                // Navigation to the recharge destination happens only while the current boost
                // availability reports available; otherwise the call does nothing.
                if ((boostState.value as BoostAvailability).isAvailable()) {
                    val deps = homeScreen.deps
                    RouterActions.navigate(deps.router as Router, (deps.boostConfig as BoostConfig).rechargeDestination())
                }
                return Unit
            }
            27 -> {
                val firstStart = receiver as Ref.IntRef
                val lastEnd = argument as Ref.IntRef
                val matchResult = p1 as MatchResult
                // Remember where the first match starts and where the latest match ends
                if (firstStart.element == -1) {
                    // -1 means no match has been seen yet; e.g. matches over 2..4 and then 8..9
                    // leave firstStart at 2 and lastEnd at 10, since range.last is inclusive.
                    firstStart.element = matchResult.range.first
                }
                lastEnd.element = matchResult.range.last + 1
                // Used as a Regex.replace transform, this replaces every match with nothing while
                // the refs record the span.
                return ""
            }
            28 -> {
                val presetThemeLoader = receiver as PresetThemeLoader
                val arrayList = argument as ArrayList<*>
                val connection = p1 as Database
                // The result of insertAll is returned as is, unlike the single-entity insert
                // branches, which return Unit.
                return presetThemeLoader.adapter.insertAll(connection, arrayList)
            }
            else -> {
                val sql = receiver as String
                val list = argument as List<Long?>
                // Values are bound in list order from index 1, since SQLite parameters are
                // 1-based, with null entries bound as NULL; e.g. [5, null] binds 5 to the first
                // placeholder and NULL to the second.
                val statement = (p1 as Database).prepare(sql)
                try {
                    var index = 1
                    for (value in list) {
                        if (value == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindLong(index, value)
                        }
                        index++
                    }
                    // step runs once, so the SQL is run as a single statement and any result rows
                    // are not read.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
        }
    }
}
