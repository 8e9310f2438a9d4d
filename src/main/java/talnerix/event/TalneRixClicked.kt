package talnerix.event

/**
 * An avatar preset on home: within the limit, its photos are picked for [presetId] with the model [modelId]
 * (HomeScreenEntry.handleTalneRixClick's last three values), logged from [sourceLocation].
 */
data class TalneRixClicked(val presetId: String, val modelId: String, val sourceLocation: String) : HomeIntent
