// The tree's name of the user's gender, as the AI avatars read it.
package profile

typealias UserGenderProvider = gender.UserGenderProvider
typealias Gender = presets.Gender
