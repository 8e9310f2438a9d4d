// CameraX's output file options under the name ActionRunner's kind 0 saves a picture with.
package app.capture

import androidx.camera.core.ImageCapture
import java.io.File

/** Options that save a taken picture to [file]. */
fun OutputOptions(file: File): ImageCapture.OutputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
