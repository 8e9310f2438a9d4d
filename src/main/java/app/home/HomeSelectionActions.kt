package app.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.compose.route.ComposableRoute
import app.compose.route.OnDelete
import app.compose.route.OnExport
import app.compose.route.OnImport
import app.di.AppComponent
import app.export.ExportFailed
import home.HomeActionItem
import home.HomeActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R
import ui.model.MeContentType
import ui.model.MeContentUiModel
import java.io.File

/** The selection bar: HomeViewModel's actions (Export, Save, Delete), each with its icon and title. */
@Composable
internal fun SelectionActionsBar(actions: List<HomeActionItem>, enabled: Boolean, onAction: (HomeActionType) -> Unit) {
    BottomAppBar {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            actions.forEach { action ->
                TextButton(onClick = { onAction(action.type) }, enabled = enabled) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painterResource(action.iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                        Text(stringResource(action.titleRes), modifier = Modifier.padding(top = 2.dp))
                    }
                }
            }
        }
    }
}

/** The question Delete asks before anything is deleted. */
@Composable
internal fun DeleteConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_delete_dialog_title)) },
        text = { Text(stringResource(R.string.home_delete_dialog_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.home_delete_dialog_positiveButtonText)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_delete_dialog_negativeButtonText)) } },
    )
}

/**
 * What the selection intents do with the chosen generations (the first commit's HomeIntentHandler
 * does the same for OnExport and OnDelete): Export shares their result files through the app's
 * FileProvider; Save (OnImport) puts each into the device's photos through ImageExporter, with the
 * watermark for a free user; Delete hands the items to [askDelete], which asks first.
 */
internal fun handleSelectionRoute(
    route: ComposableRoute,
    context: Context,
    component: AppComponent,
    scope: CoroutineScope,
    askDelete: (Set<MeContentUiModel>) -> Unit,
) {
    when (route) {
        is OnExport -> {
            val activity = context.hostActivity() ?: return
            val share = ShareCompat.IntentBuilder(activity).setType("image/*")
            route.items.mapNotNull { it.resultUri.path?.let(::File) }.forEach { file ->
                share.addStream(FileProvider.getUriForFile(activity, activity.packageName, file))
            }
            // Chooser failures are printed and swallowed, as the first commit's handler does.
            try {
                share.startChooser()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        is OnImport -> scope.launch {
            val free = !component.premiumStatus.isPremium()
            var failed = false
            route.items.forEach { item ->
                val outcome = if (item.type == MeContentType.VIDEO) {
                    component.imageExporter.exportFile(item.resultUri)
                } else {
                    component.imageExporter.exportImage(item.resultUri, insertWatermark = free)
                }
                if (outcome is ExportFailed) failed = true
            }
            component.toaster.show(if (failed) R.string.export_to_photos_folder_failed else R.string.export_to_photos_folder_done)
        }
        is OnDelete -> if (route.items.isNotEmpty()) askDelete(route.items)
        else -> Unit
    }
}

/** Deletes the generations' rows and their result files. */
internal suspend fun deleteGenerations(component: AppComponent, items: Set<MeContentUiModel>) = withContext(Dispatchers.IO) {
    component.savedContentDao.deleteSavedContent(items.map { it.id })
    items.forEach { item -> item.resultUri.path?.let { File(it).delete() } }
}

private tailrec fun Context.hostActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.hostActivity()
    else -> null
}
