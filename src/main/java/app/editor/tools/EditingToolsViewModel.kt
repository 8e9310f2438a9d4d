package app.editor.tools

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.enhance.ui.EDIT_TOOLS
import app.enhance.ui.editToolRoute
import app.tool.intent.BeautifyTool
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The editing tools offered for a result ("beforeImage", "afterImage"); a chosen tool opens over it. */
class EditingToolsViewModel(private val handle: SavedStateHandle) : ViewModel() {
    val tools: StateFlow<List<BeautifyTool>> = MutableStateFlow(EDIT_TOOLS)

    fun openTool(tool: BeautifyTool, controller: NavController) {
        val before = handle.get<String>("beforeImage")?.let(Uri::parse) ?: return
        val after = handle.get<String>("afterImage")?.let(Uri::parse) ?: before
        editToolRoute(tool, before, after)?.let { controller.navigate(it) }
    }
}
