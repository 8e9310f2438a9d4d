package app.compose.lambda

import ai.avatars.couple.CoupleSelectionViewModel
import analytics.AnalyticsViewModel
import android.content.Context
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.activity.ResultLauncher
import app.avatars.nav.TalneRixNavigator
import app.compose.core.CoupleSelectionScreen
import app.export.ExportActionsViewModel
import app.navargs.OnPhotoExportedArguments
import shareintents.CloseIntent
import shareintents.EnhanceIntent
import shareintents.FacebookShareIntent
import shareintents.InstagramShareIntent
import shareintents.SaveIntent
import shareintents.TargetedShareIntent
import shareintents.WhatsAppShareIntent

/**
 * The screen actions of a [ScreenEntry], by the entry's kind: 0 the couple selection's
 * (CoupleSelectionScreen.Action), 2 the export screen's (its share intents).
 */
class ScreenActionCallback private constructor(private val kind: Int, private val entry: ScreenEntry, private val context: Context,
                                               private val launcher: ResultLauncher) : (Any?) -> Unit {
    private var controller: NavController? = null
    private var viewModel: CoupleSelectionViewModel? = null
    private var checked: MutableState<Any?>? = null
    private var firstPhoto: MutableState<Any?>? = null
    private var secondPhoto: MutableState<Any?>? = null
    private var analytics: AnalyticsViewModel? = null
    private var onBack: Function0<*>? = null
    private var onExport: Function0<*>? = null
    private var arguments: OnPhotoExportedArguments? = null
    private var exportActions: ExportActionsViewModel? = null

    /** The couple selection's actions. */
    constructor(
        controller: NavController, viewModel: CoupleSelectionViewModel, entry: ScreenEntry, context: Context, launcher: ResultLauncher,
        checked: MutableState<Any?>, firstPhoto: MutableState<Any?>, secondPhoto: MutableState<Any?>,
    ) : this(0, entry, context, launcher) {
        this.controller = controller
        this.viewModel = viewModel
        this.checked = checked
        this.firstPhoto = firstPhoto
        this.secondPhoto = secondPhoto
    }

    /** The export screen's actions. */
    internal constructor(
        analytics: AnalyticsViewModel, onBack: Function0<*>, onExport: Function0<*>, context: Context, entry: ScreenEntry,
        launcher: ResultLauncher, arguments: OnPhotoExportedArguments, exportActions: ExportActionsViewModel,
    ) : this(2, entry, context, launcher) {
        this.analytics = analytics
        this.onBack = onBack
        this.onExport = onExport
        this.arguments = arguments
        this.exportActions = exportActions
    }

    override fun invoke(action: Any?) {
        if (kind == 0) onCoupleAction(action as CoupleSelectionScreen.Action) else onExportAction(action)
    }

    private fun onCoupleAction(action: CoupleSelectionScreen.Action) {
        when (action) {
            CoupleSelectionScreen.Action.Back -> controller!!.popBackStack()
            is CoupleSelectionScreen.Action.PickPhoto ->
                ScreenEntry.onContinueClicked(viewModel!!, entry, context, launcher, checked!!, action.isFirstSlot)
            CoupleSelectionScreen.Action.Generate -> {
                val first = firstPhoto!!.value as Uri? ?: return
                val second = secondPhoto!!.value as Uri? ?: return
                (entry.directions as TalneRixNavigator).openGeneration(viewModel!!.title.value, null, listOf(first.toString(), second.toString()))
            }
        }
    }

    private fun onExportAction(intent: Any?) {
        when (intent) {
            CloseIntent -> onBack!!()
            SaveIntent -> onExport!!()
            EnhanceIntent -> launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            is TargetedShareIntent -> {
                analytics!!.logScreen("share", mapOf("target" to intent.target()))
                val packageName = when (intent) {
                    is InstagramShareIntent -> "com.instagram.android"
                    is WhatsAppShareIntent -> "com.whatsapp"
                    is FacebookShareIntent -> "com.facebook.katana"
                    else -> null
                }
                exportActions!!.share(context, arguments!!.savedImageUri, packageName)
            }
        }
    }
}
