package snapshot

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Path
import collections.PathList

/** A brush canvas's strokes read at one moment: [takeSnapshot] copies the list so that clearing it afterwards keeps the copy. */
object SnapshotHelper {
    class Taken(@JvmField val data: PathList)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun takeSnapshot(strokes: SnapshotStateList<*>): Taken = Taken(PathList(strokes.toList() as List<Path>))
}
