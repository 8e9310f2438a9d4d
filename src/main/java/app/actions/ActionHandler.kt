/*
 * Routes many single-argument callbacks through one Function1 class. The kind passed at
 * construction picks a branch in invoke, and first and second carry whatever that branch needs,
 * cast only when it runs. The branches cover applying a crop, looking up a theme by name, filter
 * events, permission results, onboarding analytics, list and grid content, picked URIs, route
 * comparison, dev-config edits, a packed-offset calculation, consent and a feedback link. Kind 10
 * builds a kind 11 instance as its listener, so both work on the same captured route and router.
 * Any kind outside 0 to 17 falls through to the feedback-link branch.
 */
package app.actions

import android.content.SharedPreferences
import androidx.lifecycle.T_2
import analytics.EventFactory
import app.zalrito.ZalriToViewModel
import app.consent.SessionRecordConsentViewModel
import app.devconfig.CloseDevConfig
import app.devconfig.DevConfigCommand
import app.devconfig.SetBoolDevConfigValue
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetTextDevConfigValue
import app.navigation.screens.PresetItemsLambda
import app.navigation3.IntentRouter
import app.scaffold.FilterEvent
import app.scaffold.FilterOption
import app.scaffold.OnFilterIntensityChanged
import app.scaffold.OnFilterSelected
import ui.list.ItemListLambda
import app.ui.misc.ValueHolder
import com.google.android.gms.internal.ads.Sh_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.w1_2
import crop.ApplyCropCoroutine
import cropimage.CropImageViewModel
import devsettings.DevSettingsViewModel
import filters.FilterSelectCoroutine
import filters.FiltersViewModel
import filters.IntensityRestoreCoroutine
import importer.ImportController
import keys.ItemKeyLambda
import kotlin.Unit
import kotlin.jvm.functions.Function0
import lazykeys.GridKeyFunction
import mvi.ViewIntent
import onboarding.PurposeOption
import options.BooleanOption
import options.TextOption
import prefs.DebugOptions
import presetdb.AiPresetThemeDaoImpl
import app.config.flags.RemoteValue
import support.SupportViewModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import telemetry.Analytics
import tracking.Tracking

/**
 * first and second must match the casts in the branch that kind selects. A mismatch is not caught
 * at construction and only surfaces as ClassCastException when invoke runs.
 */
class ActionHandler(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Takes its two holders in the reverse order of the primary constructor and always builds kind
     * 4, so the argument passed first becomes second.
     */
    constructor(second: W.X_2<*>, first: W.X_2<*>) : this(4, first, second)
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val result = v as o0.c_2
                (second as W.X_2<Boolean>).value = false
                // The flag in second is set to false before the crop block is built. The block
                // gets the view model and the result v, and is handed with the scope from T_2.j to
                // Sa.A_2.s.
                val handler = first as CropImageViewModel
                val scope = T_2.j(handler)
                val block = ApplyCropCoroutine(handler, result, null)
                Sa.A_2.s(scope, null, null, block, 3)
                return Unit
            }
            1 -> {
                // Reads at most one row: only the first match is mapped to AiPresetThemeModel, and
                // null is returned when the query yields no row.
                val connection = v as H3.a_2
                val provider = first as AiPresetThemeDaoImpl
                val sql = "SELECT * FROM ai_preset_themes WHERE name = ?"
                val statement = connection.q0(sql)
                val themeName = second as String?
                try {
                    val bindIndex = 1
                    // A null themeName takes the r() call; any other name is bound to placeholder
                    // 1 through w.
                    if (themeName == null) statement.r() else statement.w(bindIndex, themeName)
                    // Column positions are looked up by name on the statement, so the mapping does
                    // not depend on the table's column order.
                    val nameColIndex = w1_2.N(statement, "name")
                    val itemsColIndex = w1_2.N(statement, "items")
                    if (statement.k0()) {
                        // The E checks turn SQL NULLs into Kotlin null. The name must be non-null
                        // for the cast to String below, while a null items value goes to the
                        // converter as it is.
                        val name = if (statement.E(nameColIndex)) null else statement.Q(nameColIndex)
                        val raw = if (statement.E(itemsColIndex)) null else statement.Q(itemsColIndex)
                        val converter = provider.itemsConverter()
                        val items = converter.fromJson(raw)
                        return AiPresetThemeModel(name as String, items)
                    }
                    return null
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Events are tested in a fixed order. Default starts FilterSelectCoroutine,
                // Alternate calls n on second, the two change events write to the saved state, and
                // any other event throws m9.n_2(0).
                val event = (v as ViewIntent) as FilterEvent
                val viewModel = first as FiltersViewModel
                if (event == FilterOption.Default) {
                    val block = FilterSelectCoroutine(viewModel, null)
                    Sa.A_2.s(T_2.j(viewModel), null, null, block, 3)
                } else {
                    if (event == FilterOption.Alternate) {
                        (second as o3.C_2).n()
                        return Unit
                    }
                    if (event is OnFilterSelected) {
                        val index = event.selectedFilterIndex
                        // The index is stored under SELECTED_FILTER_INDEX_KEY before
                        // IntensityRestoreCoroutine is built with that same index, so the saved
                        // state already holds the new selection when the block is handed off.
                        viewModel.savedStateHandle.d(index, "SELECTED_FILTER_INDEX_KEY")
                        val intensityBlock = IntensityRestoreCoroutine(viewModel, index, null)
                        val scope = T_2.j(viewModel)
                        Sa.A_2.s(scope, null, null, intensityBlock, 3)
                        return Unit
                    }
                    if (event is OnFilterIntensityChanged) {
                        val intensity = event.intensity
                        // An intensity change only writes the saved state; no coroutine is
                        // started.
                        viewModel.savedStateHandle.d(intensity, "INTENSITY_KEY")
                        return Unit
                    }
                    throw m9.n_2(0)
                }
                return Unit
            }
            3 -> {
                // Counts as granted when any value is true. For {A=false, B=true} the callback
                // gets true, and for an empty map it gets false. second is set to true even when
                // first is null and no callback runs.
                val perms = v as Map<*, *>
                (second as W.X_2<Boolean>).value = true
                (first as Function1<Any?, Any?>?)?.invoke(perms.containsValue(true))
                return Unit
            }
            4 -> {
                v as androidx.lifecycle.w_2
                // Copies true only. When second holds false, first keeps its current value, so
                // this branch never sets it back to false.
                if ((second as W.X_2<*>).value as Boolean) {
                    (first as W.X_2<Boolean>).value = true
                }
                return Unit
            }
            5 -> {
                val option = v as PurposeOption
                // The purpose's analyticsValue is the single pair, under "value". The event is
                // sent through Tracking.send before the navigate callback runs.
                val pairs = arrayOf(
                    Pair("value", option.analyticsValue() as Any?)
                )
                val params = EventFactory.create("onboarding_select_purpose", pairs)
                val analytics = first as Analytics
                Tracking.send(analytics, params)
                val navigate = second as Function0<*>
                navigate.invoke()
                return Unit
            }
            6 -> {
                val scope = v as E.h_2
                val preset = first as AiPresetThemeModel
                // A null items list becomes empty, so count is 0 and scope.n receives no entries.
                val items = preset.items ?: emptyList<Any?>()
                val key = ItemKeyLambda(17)
                val count = items.size
                // The key function, the type function and the content lambda all capture the same
                // list that count is taken from, so index i refers to the same element in each of
                // them.
                val contentType = ItemKeyFunction(28, key, items)
                val id = ItemTypeFunction(6, items)
                val onApplyItem = second as Function1<Any?, Any?>
                val blockId = PresetItemsLambda(1, items, onApplyItem)
                val lambda = e0.d_2(-632812321, blockId, true)
                scope.n(count, contentType, id, lambda)
                return Unit
            }
            7 -> {
                val scope = v as F.i_2
                val themeList = first as ValueHolder
                // Unlike kind 6, there is no fallback here: the holder's value must be a non-null
                // List for this cast.
                val items = themeList.value as List<*>
                val key = ItemKeyLambda(20)
                val count = items.size
                val contentType = GridKeyFunction(1, key, items)
                val fallback = ItemTypeFunction(9, items)
                val onApplyItem2 = second as Function1<Any?, Any?>
                val blockId2 = PresetItemsLambda(2, items, onApplyItem2)
                val lambda2 = e0.d_2(699646206, blockId2, true)
                val id = F.h_2.b
                // The grid key function, F.h_2.b, the type fallback and the content lambda are
                // bundled into one F.g_2, which is registered together with count through
                // scope.d.a.
                val lazyContent = F.g_2(contentType, id, fallback, lambda2)
                scope.d.a(count, lazyContent)
                return Unit
            }
            8 -> {
                val uri = v as android.net.Uri?
                if (uri != null) {
                    val context = first as android.content.Context
                    val resolver = context.getContentResolver()
                    resolver.takePersistableUriPermission(uri, 1)
                    val viewModel = second as ZalriToViewModel
                    viewModel.onImageSelected(uri)
                }
                return Unit
            }
            9 -> {
                val cause = v as Throwable?
                val dispatcher = first as Ta.d_2
                val continuation = second as A2.d_2
                // Whatever the cause, including null, the continuation is passed to
                // removeCallbacks on dispatcher.c.
                dispatcher.c.removeCallbacks(continuation)
                return Unit
            }
            10 -> {
                val navOptions = v as o3.G_2
                // confirmRequest is null when state, its b, or b's g is null.
                val state = first as o3.l_2?
                val confirmRequest = state?.b?.g
                val router = second as IntentRouter
                val listener = ActionHandler(11, confirmRequest, router)
                // Without a confirmRequest, the start destination's route is passed instead. The
                // kind 11 listener still captures the null, so kind 11 then compares null with the
                // current route.
                navOptions.a(confirmRequest ?: router.startDestination.route(), listener)
                return Unit
            }
            11 -> {
                val state = v as o3.T_2
                val router = second as IntentRouter
                val current = router.currentDestination.route()
                // state.a is true when the captured route differs from the current one. For
                // example, "edit" against a current "edit" gives false, and null against any
                // non-null route gives true.
                state.a = (first as String?) != current
                return Unit
            }
            12 -> {
                val cause = v as Throwable?
                val parent = second as bb.c_2
                val candidate = first as bb.d_2
                // For every cause, including null, b is called on the candidate with null.
                candidate.b(null)
                return Unit
            }
            13 -> {
                val listState = v as E.h_2
                val provider = first as Function0<*>
                // The provider is invoked on each call, so the list is read fresh every time this
                // branch runs. Its value must be a non-null List.
                val holder = provider.invoke() as ValueHolder
                val dataset = holder.value
                val dataList = dataset as List<*>
                val items = dataList.size
                val id = ItemTypeFunction(12, dataList)
                val provider2 = second as Function1<Any?, Any?>
                val lambda = ItemListLambda(dataList, provider2, dataList, 0)
                val composable = e0.d_2(-1091073711, lambda, true)
                // No key function is passed here (null), unlike kinds 6 and 7; only the count, the
                // type function and the content lambda are passed.
                listState.n(items, null, id, composable)
                return Unit
            }
            14 -> {
                val command = v as DevConfigCommand
                // CloseDevConfig calls n on first and returns before the view model is touched.
                // Every other handled command ends by rebuilding the items and posting them
                // through state.k, except an unknown remote key, which shows a message instead.
                if (command == CloseDevConfig) {
                    (first as o3.C_2).n()
                    return Unit
                }
                val viewModel = second as DevSettingsViewModel
                val events = viewModel.state
                if (command is SetDebugRemoteValue) {
                    val set = command
                    val key = set.remoteKey
                    val list = viewModel.remoteValues
                    var remote: RemoteValue? = null
                    // A linear search that stops at the first RemoteValue with a matching key, so
                    // later entries with the same key are never reached.
                    val it = list.iterator()
                    while (it.hasNext()) {
                        val value = it.next() as RemoteValue
                        if (value.key == key) {
                            remote = value
                            break
                        }
                    }
                    if (remote == null) {
                        // An unknown key shows a message and skips both the preference write and
                        // the rebuild.
                        viewModel.messages.show(2131951815)
                    } else {
                        val newVal = set.value
                        val preferencesKey = remote.preferenceKey
                        // A non-null value is stored as a string under preferenceKey, and null
                        // removes that entry. Both paths first throw IllegalStateException when
                        // W1_2.A reports true for buildConfigType, which leaves the preferences
                        // unchanged.
                        if (newVal != null) {
                            if (W1_2.A(remote.buildConfigType)) throw IllegalStateException("Debug values can't be set in release builds")
                            val prefs = remote.defaultPreferences
                            prefs.edit().putString(preferencesKey, newVal).apply()
                        } else {
                            if (W1_2.A(remote.buildConfigType)) throw IllegalStateException("Debug values can't be cleared in release builds")
                            val prefs = remote.defaultPreferences
                            prefs.edit().remove(preferencesKey).apply()
                        }
                        // apply() updates the in-memory SharedPreferences at once and writes to
                        // disk later, so buildItems already sees the new value.
                        val dataList = viewModel.buildItems()
                        events.k(null, dataList)
                    }
                    return Unit
                }
                if (command is SetBoolDevConfigValue) {
                    val cast = command
                    val config = cast.key
                    // The command key is resolved with BooleanOption.valueOf, and
                    // DebugOptions.keyFor turns that option's name into the preference key.
                    val flag = BooleanOption.valueOf(config)
                    val settings = viewModel.debugOptions
                    // ensureInitialized runs before preferences is read, because that field is
                    // cast to SharedPreferences right after.
                    settings.ensureInitialized()
                    val prefs = settings.preferences as SharedPreferences
                    val editor = prefs.edit()
                    editor.putBoolean(DebugOptions.keyFor(flag.name), cast.enabled).apply()
                    val dataList = viewModel.buildItems()
                    events.k(null, dataList)
                    return Unit
                }
                // Any command that is none of the four handled types throws m9.n_2(0).
                if (command !is SetTextDevConfigValue) throw m9.n_2(0)
                val cast2 = command
                val config2 = cast2.key
                // Same flow as the boolean case, but with TextOption and putString.
                val flag2 = TextOption.valueOf(config2)
                val settings2 = viewModel.debugOptions
                settings2.ensureInitialized()
                val prefs2 = settings2.preferences as SharedPreferences
                val editor2 = prefs2.edit()
                editor2.putString(DebugOptions.keyFor(flag2.name), cast2.value).apply()
                val dataList2 = viewModel.buildItems()
                events.k(null, dataList2)
                return Unit
            }
            15 -> {
                v as f1.c_2
                // first supplies the box width as any Number, converted to Float. second holds a
                // packed size from which the foreground width is taken.
                val boxWidth = ((first as Function0<*>).invoke() as Number).toFloat()
                val foregroundWidth = (second as W.X_2<*>).value as f1.l_2
                // width is stored in the upper 32 bits of the packed size
                val width = (foregroundWidth.a shr 32).toInt()
                val half = width / 2
                // Centres the foreground on the box width. For example, boxWidth 300 and width 101
                // give half 50 by integer division and targetX 250, with toInt truncating any
                // fraction toward zero.
                val targetX = (boxWidth - half).toInt()
                // packed offset: x in the upper 32 bits, y = 0
                val justified = (targetX.toLong() and 0xFFFFFFFFL) shl 32 or (0L and 0xFFFFFFFFL)
                return f1.j(justified)
            }
            16 -> {
                val didNotConsent = v as Boolean
                val group = first as SessionRecordConsentViewModel
                // The boolean argument is passed to b0 with the view model under "CLICKED_YES".
                // Then n on second runs, and its result is returned as this call's result.
                com.bumptech.glide.c_2.b0(group, "CLICKED_YES", didNotConsent)
                return (second as o3.C_2).n()
            }
            17 -> {
                val uri = v as android.net.Uri?
                if (uri != null) {
                    val context = first as android.content.Context
                    val resolver = context.getContentResolver()
                    // Same null guard and persisted read grant as kind 8, then the URI goes to the
                    // importer's launcher with null and the tag "import".
                    resolver.takePersistableUriPermission(uri, 1)
                    val importer = second as ImportController
                    val target = importer.launcher as Sh_2
                    target.a(uri, null, "import")
                }
                return Unit
            }
            else -> {
                // Reached for every kind without its own branch. The string argument v is cast,
                // and the feedback URL from the support view model is parsed and opened through a
                // chooser.
                val context = first as android.content.Context
                val address = v as String
                val support = second as SupportViewModel
                val link = support.links.feedbackUrl()
                val uri = android.net.Uri.parse(link)
                try {
                    val title = android.content.Intent("android.intent.action.VIEW", uri)
                    // Any Throwable from building the intent, reading the title string, creating
                    // the chooser or starting it is caught here, so the call still returns Unit;
                    // Uri.parse runs before the try.
                    val message = context.getString(2131952122)
                    val chooser = android.content.Intent.createChooser(title, message)
                    context.startActivity(chooser)
                } catch (e: Throwable) {
                }
                return Unit
            }
        }
    }
}
