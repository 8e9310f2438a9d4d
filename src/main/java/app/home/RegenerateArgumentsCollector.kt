/*
 * Restarts a prompt-based generation for the transformation id held in state, then passes both
 * regenerate keys to c_2.o.
 */
package app.home

import androidx.compose.runtime.State
import app.mivovia.flow.MivoViaTransformViewModel
import app.mivovia.flow.StartGenerationWithPrompt
import app.mivovia.result.MivoViaResultArguments
import app.args.ArgumentBundle
import app.support.util.AppUtils

/**
 * The generator gets itself as the first argument of StartGenerationWithPrompt, and true is passed
 * as the second startGeneration argument on every call.
 */
internal class RegenerateArgumentsCollector(
    private val transformationIdState: State<String?>,
    private val stringProvider: ArgumentBundle,
    private val generator: MivoViaTransformViewModel,
    private val argumentStore: MivoViaResultArguments
) {
    suspend fun collect() {
        // A null id skips the whole step. The prompt may be null, but a non-null argument that is
        // not a String throws ClassCastException at this cast.
        transformationIdState.value?.let { id ->
            val prompt = AppUtils.getArgument(stringProvider, "ArgumentsFromMivoVia_REGENERATE_PROMPT") as String?
            generator.startGeneration(
                StartGenerationWithPrompt(generator, prompt, id, null),
                true
            )
            // Both regenerate arguments are handled only after startGeneration returns, so they are read
            // before this step.
            com.bumptech.glide.c_2.o(argumentStore, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID")
            // The prompt key goes to the store after the transformation id key.
            com.bumptech.glide.c_2.o(argumentStore, "ArgumentsFromMivoVia_REGENERATE_PROMPT")
        }
    }
}
