// The name under which the save view model takes the kind of result it saves.
package transformation

typealias TransformationType = transformationtype.TransformationType

/** The feature a saved result came from, as the save-day events report it ("enhance", "ai_avatar", ...). */
fun TransformationType.featureName(): String = name.lowercase()
