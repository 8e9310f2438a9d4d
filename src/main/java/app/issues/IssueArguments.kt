package app.issues

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.coroutines.caseEight

/** The issue dialog's arguments: the integrity error type the entry was opened with ("integrityErrorType"). */
class IssueArguments(private val entry: NavBackStackEntry) {
    /** Sets the type and the message and button texts that go with it: the first commit's PhotoActionContinuation caseEight. */
    fun resolve(issueType: MutableState<IssueType>, messageRes: MutableIntState, confirmRes: MutableIntState) =
        caseEight(issueType, entry, messageRes, confirmRes)
}
