package redeem

/** The redeem-code dialog's state. */
typealias RedeemState = app.evmeza.RedeemState
