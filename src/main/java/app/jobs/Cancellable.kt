// A running coroutine job under the name SwitchedFunction's kind 9 (the pack's waiting screen) cancels it by.
package app.jobs

typealias Cancellable = kotlinx.coroutines.Job
