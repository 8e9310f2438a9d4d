// The share screen's picked photo as the first commit's renderer names its handler: LambdaDispatcher kind 14 (read
// access to the photo kept, then the enhance dialog opens over it, from "import"; no photo, nothing).
package sharedlambdas

typealias ContextLambda = app.callbacks.LambdaDispatcher
