// The tree's name of a preset's gender, as the AI avatars read it.
package gender

typealias Gender = presets.Gender
