/*
 * Reports whether any face found for the uri has a rect whose width times height exceeds
 * areaThreshold; with no faces, ToggleState's starting value is returned.
 */
package app.render

import android.net.Uri
import app.functional.ToggleState
import repository.ContinuationMachine

class FaceAreaCheck(private val repository: ContinuationMachine, private val uri: Uri, private val areaThreshold: Int) {
    suspend operator fun invoke(): Boolean {
        val faces = repository[uri]
        return ToggleState(0).apply {
            faces?.forEach {
                if (it.faceInfo.mRect.run { width() * height() } > areaThreshold)
                    value = true
            }
        }.value
    }
}
