package enhancements

import android.net.Uri

/** An enhancement's result as a results list shows it: its output, once it is made. */
data class EnhancementResult(val outputUri: Uri?)
