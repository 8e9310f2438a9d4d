package boostcost

import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs

/** The balance error's arguments (ToolActionTask kind 9 reads the boost cost it was opened with, REQUEST_BOOST_COST). */
class BoostCostHolder(override val savedStateHandle: SavedStateHandle) : SavedStateArgs
