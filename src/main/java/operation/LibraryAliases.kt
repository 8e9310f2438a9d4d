// The name under which RtdnDataFieldTask extends the user-data sync's operation base, joined to the first commit's name.
package operation

typealias ModelOperation = app.media.parse.SuspendTaskLambdaResult
