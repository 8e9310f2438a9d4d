package entryviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import entries.ListEntry

/** The row of a lowered entry list (ItemListRenderer kind 0), called with its composer. */
object ListEntryViews {
    /** Draws the entry's data as its text: no file shows more of a row. */
    @JvmStatic
    fun ListEntryRow(entry: ListEntry, composer: Composer, changed: Int) =
        app.support.composeIn(composer) { Text(entry.data.toString()) }
}
