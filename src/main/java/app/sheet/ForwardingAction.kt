package app.sheet

import app.boosts.BoostViewModel

/**
 * Too few boosts for a boost generation (app.camera.ActionRunner's last kind): kind 2 tells its view model; kind 3
 * runs such an [action] as the generation's handler.
 */
class ForwardingAction private constructor(
    private val viewModel: BoostViewModel?,
    private val action: (() -> Any?)?,
) : () -> Any? {
    constructor(viewModel: BoostViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : this(viewModel, null)

    constructor(action: () -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : this(null, action)

    override fun invoke(): Any? {
        if (action != null) return action.invoke()
        viewModel!!.onInsufficientBoosts()
        return Unit
    }
}
