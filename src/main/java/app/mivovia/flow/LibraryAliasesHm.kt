// The names under which the AI video generation's helpers use these app classes, joined to one class each.
package app.mivovia.flow

/** The AI video generation's view model, as its helpers (applyTransformationData, loadingMessageRotator, ...) name it. */
typealias MivoViaViewModel = MivoViaTransformViewModel
