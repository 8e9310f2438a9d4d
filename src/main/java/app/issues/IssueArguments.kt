package app.issues

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import tap.photo.boost.restoration.R

/** The issue dialog's arguments: the integrity error type the entry was opened with ("integrityErrorType"). */
class IssueArguments(private val entry: NavBackStackEntry) {
    /**
     * Sets the type (a missing or unknown one reads as Other) and the message and button texts that
     * go with it.
     */
    fun resolve(issueType: MutableState<IssueType>, messageRes: MutableIntState, confirmRes: MutableIntState) {
        val name = entry.arguments?.getString("integrityErrorType")
        val type = IssueType.entries.firstOrNull { it.name == name } ?: IssueType.Other
        issueType.value = type
        when (type) {
            IssueType.PlayStoreVersion, IssueType.PlayServicesNotFound -> {
                messageRes.intValue = R.string.integrity_error_play_store_version_message
                confirmRes.intValue = R.string.integrity_error_button_google_play
            }
            IssueType.PlayStoreAccountNotFound -> {
                messageRes.intValue = R.string.integrity_error_play_services_account_not_found_message
                confirmRes.intValue = R.string.integrity_error_button_google_account
            }
            IssueType.Other -> {
                messageRes.intValue = R.string.integrity_error_other_message
                confirmRes.intValue = R.string.integrity_error_button_google_play
            }
        }
    }
}
