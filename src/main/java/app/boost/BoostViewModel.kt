/*
 * Holds the boost screen state in a MutableStateFlow, exposes it read-only, and drives it by
 * launching BoostUpdateJob tasks in viewModelScope. Construction seeds an empty state, then
 * launches a SuspendActionLambda task, a refresh (branch 2) and the premium collector (branch 0).
 * rechargeBoosts runs branch 1, which on success calls startCountdown to refresh again.
 * formatCountdown turns seconds into the "next recharge in" string, and buildInfoItems assembles
 * label and count pairs from the main repository's preset items.
 */
package app.boost

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatars.jobs.MainRepository
import app.avatars.jobs.RepositoryLambda
import app.dispatch.SuspendActionLambda
import boost.BoostRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import premium2.PremiumStatus
import state.BoostState
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink
import ui.model.PresetItem
import ui.model.PresetTool

class BoostViewModel(
    val context: Context,
    val mainRepository: MainRepository,
    val boostRepository: BoostRepository,
    val premiumHandler: PremiumStatus,
    val toaster: ErrorMessageSink,
) : ViewModel() {

    /**
     * Public and mutable because BoostUpdateJob writes it directly; UI readers should use uiState
     * or state.
     */
    val _state: MutableStateFlow<BoostState>
    val uiState: StateFlow<BoostState>

    /**
     * Holds the latest job launched by the refresh branch; that branch cancels it before storing a
     * new one.
     */
    var refreshJob: Job? = null

    init {
        val initial = BoostState(
            heroBoost = emptyList(),
            rechargeLabel = "",
            seasonalBoost = "",
            goal = null,
            progress = null,
            actionText = "",
            action = null,
        )
        // The flow is assigned before any launch below, since every launched task reads or writes
        // _state.
        val flow = MutableStateFlow(initial)
        _state = flow
        uiState = flow.asStateFlow()

        viewModelScope.launch(block = SuspendActionLambda(21, this))
        startCountdown()
        viewModelScope.launch { BoostUpdateJob(this@BoostViewModel, 0).run() }
    }

    /**
     * The input is split into whole days, hours, minutes and seconds, e.g. 90061 gives 1, 1, 1 and
     * 1.
     */
    fun formatCountdown(totalSeconds: Int): String {
        val days = totalSeconds / 86400
        val hours = (totalSeconds % 86400) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val parts = ArrayList<String>()
        if (days > 0) parts.add(context.getString(R.string.days_format, days))
        if (hours > 0 || days > 0) parts.add(context.getString(R.string.hours_format, hours))
        // A unit is shown once any larger unit is, so 3605 yields hours 1, minutes 0 and seconds
        // 5. Seconds are always added, so 0 yields only the seconds part.
        if (minutes > 0 || hours > 0 || days > 0) {
            parts.add(context.getString(R.string.minutes_format, minutes))
        }
        parts.add(context.getString(R.string.seconds_format, seconds))
        return context.getString(R.string.boost_info_next_recharge_in, parts.joinToString(" "))
    }

    /**
     * Despite the name, this only launches the refresh branch, which starts a countdown only when
     * info reports recharging with seconds left.
     */
    fun startCountdown() {
        viewModelScope.launch { BoostUpdateJob(this@BoostViewModel, 2).run() }
    }

    companion object {
        /**
         * Image enhance always comes first with count 0. Avatars and video are each added only if
         * present, using the first match. Every dynamic image tool with non-null text then follows
         * in repository order.
         */
        suspend fun buildInfoItems(viewModel: BoostViewModel): List<Pair<String, Int>> {
            val res = viewModel.context
            val result = ArrayList<Pair<String, Int>>()

            val imageEnhanceKey = res.getString(R.string.boost_info_image_enhance)
            result.add(imageEnhanceKey to 0)

            val repository = viewModel.mainRepository
            // The preset items are fetched on the repository's own dispatcher, and execution
            // resumes on the caller's context.
            val allItems: List<PresetItem> =
                withContext(repository.dispatcher, RepositoryLambda(repository, 1))

            val avatarItem = allItems.firstOrNull { it.kind == PresetTool.AI_AVATARS }
            if (avatarItem != null) {
                result.add(
                    res.getString(R.string.boost_info_avatars) to avatarItem.count
                )
            }

            val videoItem = allItems.firstOrNull { it.kind == PresetTool.AI_VIDEO }
            if (videoItem != null) {
                result.add(
                    res.getString(R.string.boost_info_image_to_video) to videoItem.count
                )
            }

            for (item in allItems) {
                if (item.kind != PresetTool.DYNAMIC_IMAGE_TOOL) continue
                // Items without text are skipped, not given an empty label.
                val text = item.text ?: continue

                // Drop surrogate (19) and other-symbol (28) characters, e.g. emoji
                val builder = StringBuilder()
                for (ch in text) {
                    val type = Character.getType(ch)
                    if (type == 19 || type == 28) continue
                    builder.append(ch)
                }
                val label = res.getString(R.string.boost_info_dynamic_tool, builder.toString())
                result.add(label to item.count)
            }

            return result
        }
    }

    /** The state under the name the nav host's boosts explainer reads. */
    val state: StateFlow<BoostState> get() = uiState

    /** Recharges the balance (the boosts explainer's get-boosts, once its rewarded ad is closed: ToolActionTask kind 12). */
    fun rechargeBoosts() {
        // On failure this shows an error toast; on success it triggers startCountdown.
        viewModelScope.launch { BoostUpdateJob(this@BoostViewModel, 1).run() }
    }
}
