// The names under which the AI video view model uses these app classes, joined to one class each.
package app.resources

typealias Toaster = toast.Toaster
