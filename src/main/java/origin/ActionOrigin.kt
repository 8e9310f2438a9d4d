package origin

/** Where an action was started (its screen and placement, as analytics and the gate name it). */
data class ActionOrigin(val placement: String)
