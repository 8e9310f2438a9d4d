// The tree's other name of the comparison tooltip's preferences (the dynamic tool's).
package app.preferences

typealias ComparisonTooltipPreferences = app.comparison.ComparisonTooltipPreferences
