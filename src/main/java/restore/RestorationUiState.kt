package restore

import app.ads3.RestorationEvent

/** What the enhance loading screen shows. */
sealed interface RestorationUiState

/** Nothing started yet. */
data object RestorationIdle : RestorationUiState

/** The run failed; the error dialog is on its way. */
data object RestorationError : RestorationUiState

/** The run was cleared for the next start. */
data object RestorationReset : RestorationUiState

/** A run is in progress; [Loading] carries the tip to show. */
abstract class LoadingState : RestorationUiState

/** One-off events of the enhance loading screen. */
data object AdFailedEvent : RestorationEvent

data object ShowInterstitialEvent : RestorationEvent

data object ShowRewardedEvent : RestorationEvent

/** The loader's expected duration is known. */
data class StartLoadingEvent(val loaderDurationMs: Int) : RestorationEvent
