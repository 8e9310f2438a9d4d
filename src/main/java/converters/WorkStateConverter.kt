// WorkManager's Room converter of a work state, under the name app/ui/gallery/DispatchingLambda calls.
package converters

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters

object WorkStateConverter {
    @JvmStatic
    fun toInt(state: WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)
}
