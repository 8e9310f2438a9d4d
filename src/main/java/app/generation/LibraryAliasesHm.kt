// The names under which home's view model takes these app classes, joined to one class each.
package app.generation

/** The free AI generation allowance (isFreeAllowed), HomeViewModel's freeImageGenerationPreferences. */
typealias GenerationPreferencesBase = a1.BillingChecker
