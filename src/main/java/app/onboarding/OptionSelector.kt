// The stored gender (gender.UserGenderProvider) under the name the gender pickers select an option on.
package app.onboarding

typealias OptionSelector = gender.UserGenderProvider
