package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import app.bottombar.BottomBarUi
import app.bottombar.CloseClick
import app.bottombar.SaveClick
import app.coroutines.BackEffect
import app.coroutines.PlusCheck
import app.editing.tools.EditTools
import app.enhancestate.ProgressImage
import app.intents.ComposableFunction
import app.screenmode.ScreenMode
import app.tool.intent.ToolIntent
import app.ui.misc.ObjectHolder
import bottombar.ExpandedToolDetailBar
import bottombar.ToolListBar
import results.ResultWrapper
import stable.StableHolder

/**
 * The enhance result screen, EntryComposableProvider kind 0's EnhancedImagesScreen (app/coroutines/ContentLambda.java
 * is its lowered restart, with the same sixteen values): its [images] before and after in the first commit's
 * BottomBarUi.showBottomBar, with the shown [tools] and their [toolStates], the edit tools as a list and the other modes'
 * tools with their details, on dark colours so that the top bar's white texts show. While a tool's run is under way
 * ([progress] loading) the screen shows its progress and takes no tool taps. Its taps go to [onEvent] as the result's
 * intent handler (EnhanceIntentHandler) takes them: the close BackEffect, Save PlusCheck (once there is a result image),
 * a tool its ToolIntent (Edit: SwipeConstants). This drawing has no place for the other values.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun renderContent(
    isPremium: Boolean,
    editToolsEnabled: Boolean,
    rewardedAdsAvailable: Boolean,
    comparisonEnabled: Boolean,
    hasChanges: Boolean,
    tools: StableHolder,
    toolStates: StableHolder,
    banner: Any?,
    isConnected: Boolean,
    images: ResultWrapper?,
    progress: ProgressImage?,
    savedPath: String?,
    screenMode: ScreenMode,
    isModeChanged: Boolean,
    scrollToToolIndex: Int?,
    onEvent: (ComposableFunction) -> Unit,
) {
    val shown = images ?: return
    val running = progress?.state?.isLoading == true
    val pictures = remember(shown) { ObjectHolder(shown.before.asImageBitmap() to shown.after?.asImageBitmap()) }
    MaterialTheme(colors = darkColors()) {
        BottomBarUi.showBottomBar(
            running, true, true, tools as ObjectHolder<List<app.tools.Tool>>, toolStates as ObjectHolder<Map<app.tools.Tool, tool.ToolState>>,
            null, true, pictures, if (screenMode == EditTools) ToolListBar else ExpandedToolDetailBar,
        ) { intent ->
            when {
                intent == CloseClick -> onEvent(BackEffect)
                intent == SaveClick && shown.after != null -> onEvent(PlusCheck)
                // The Edit group opens the edit tools through the handler's SwipeConstants (it has no tool branch for it).
                intent is ToolIntent && !running -> onEvent(if (intent.tool == app.tool.intent.EditEntry.INSTANCE) app.coroutines.SwipeConstants else intent)
            }
        }
    }
}
