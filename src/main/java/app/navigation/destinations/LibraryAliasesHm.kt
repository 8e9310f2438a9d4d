// The names under which the AI video view model uses these app classes, joined to one class each.
package app.navigation.destinations

/** The AI video generations (this week's and all), and their limits per plan. */
typealias TalneRixUsageManager = app.usage.MivoViaUsageManager
