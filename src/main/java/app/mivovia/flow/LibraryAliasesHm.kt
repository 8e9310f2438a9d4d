// The names under which the AI video generation's helpers use these app classes, joined to one class each.
package app.mivovia.flow

/** The AI video generation's view model, as its helpers (applyTransformationData, loadingMessageRotator, ...) name it. */
typealias MivoViaViewModel = MivoViaTransformViewModel

/** Whether the user may start an AI video, as the generation's helpers ask the view model's accessChecker: premium (the app's paid gate). */
internal fun app.flags.PremiumStatus.hasAccess(): Boolean = isPremium()
