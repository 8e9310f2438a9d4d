// Which of the user's identifiers (push token, ad id, app instance id) the stored user document already holds, as
// SuspendLambdaCase kind 20 compares them; UserDataUpload, which reads it under the name ThumbnailCache, writes only
// the fields that do not match.
package app.pelvoria.sync

data class UserDataMatch(val hasFcm: Boolean, val hasAdid: Boolean, val hasAppInstanceId: Boolean)

typealias ThumbnailCache = UserDataMatch
