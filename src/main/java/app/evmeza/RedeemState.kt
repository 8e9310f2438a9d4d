package app.evmeza

/** The redeem-code screen: the code field, a check running, or web premium active. */
enum class RedeemState {
    REDEEM,
    LOADING,
    SUCCESS,
}
