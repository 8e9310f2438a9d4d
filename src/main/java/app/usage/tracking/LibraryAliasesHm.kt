// The names under which the AI video view model uses these app classes, joined to one class each.
package app.usage.tracking

/** The "nsfw_words" remote value (the words taken out of a prompt). */
typealias NsfwWordsRemoveValueProvider = remoteconfig.NsfwWordsProvider
