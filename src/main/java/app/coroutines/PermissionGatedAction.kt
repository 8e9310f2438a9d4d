package app.coroutines

import app.permissions.PermissionRequester

/**
 * A result screen's save behind the storage permission (EntryComposableProvider kinds 0, 1 and 3, the same step): with
 * a [requester] the save waits for its grant, which runs [action]; without one (no permission needed, or granted) it
 * runs [action] at once.
 */
class PermissionGatedAction(
    private val requester: PermissionRequester?,
    private val action: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (requester != null) requester.launch() else action()
    }
}
