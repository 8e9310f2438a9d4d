package app.drawing

import android.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** The platform path behind a Compose path (AndroidPath.internalPath), under the name the mask code reads. */
val androidx.compose.ui.graphics.Path.internalPath: Path
    get() = asAndroidPath()
