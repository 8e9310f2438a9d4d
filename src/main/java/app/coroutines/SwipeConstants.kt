package app.coroutines

/** To the second tool set (SecondaryMode), the after image becoming the original (EnhanceIntentHandler). One instance. */
data object SwipeConstants : AbstractEffect()
