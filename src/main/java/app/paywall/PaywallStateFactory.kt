package app.paywall

import androidx.compose.runtime.mutableStateOf

/** The paywall's saveable start states by [kind]: 0 the close button's, hidden until PaywallStartEffect shows it. */
class PaywallStateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}
