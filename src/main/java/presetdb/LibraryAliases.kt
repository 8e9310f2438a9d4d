// The AI avatars' theme DAO on Room under the name ActionHandler kind 1 reads it by.
package presetdb

typealias AiPresetThemeDaoImpl = avatars.AiAvatarsDao
