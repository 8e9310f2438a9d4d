package enhance

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/**
 * The enhanced-images screen's view model as p0's variant 2 reads it: [events] gives the image
 * saved after a rewarded ad (null when the save gave none).
 */
interface EnhanceViewModel {
    val events: Flow<Uri?>
}
