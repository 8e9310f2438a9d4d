// The gender of the AI avatars' presets under the name the AI avatars' home reads it by.
package avatar

typealias AvatarGender = presets.Gender
