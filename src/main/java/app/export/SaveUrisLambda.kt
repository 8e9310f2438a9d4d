/*
 * Exports every URI in src concurrently in scope and waits for all of them, returning the results
 * in src order. Variant 0 exports each URI as an image; any other value exports it as a file.
 */
package app.export

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SaveUrisLambda(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val src: List<Uri>,
    private val repository: ImageExporter,
) {
    /**
     * An empty src yields an empty list, and if any export throws, awaitAll rethrows that
     * exception.
     */
    suspend fun run(): List<Any?> =
        src
                .map { uri ->
                    scope.async {
                        if (variant == 0) {
                            repository.exportImage(
                                uri,
                                false,
                            )
                        } else {
                            repository.exportFile(
                                uri
                            )
                        }
                    }
                }
                .awaitAll()
}
