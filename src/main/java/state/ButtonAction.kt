package state

/** The boost info screen's recharge button: a premium user recharges at once, others watch an ad. */
enum class ButtonAction {
    RECHARGE_NOW,
    WATCH_AD,
}
