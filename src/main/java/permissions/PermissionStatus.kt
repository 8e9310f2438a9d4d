package permissions

/** A runtime permission's status: granted, or denied (with whether to show the rationale first). */
sealed interface PermissionStatus

object Granted : PermissionStatus {
    @JvmField
    val instance: Granted = this
}

class Denied(val shouldShowRationale: Boolean) : PermissionStatus
