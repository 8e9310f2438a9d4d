// The name under which UserDataUpload extends the user-data sync's operation base, joined to the first commit's name.
package remote

typealias FirestoreWrite = app.media.parse.SuspendTaskLambdaResult
