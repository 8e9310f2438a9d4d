// The issue dialog's type is the integrity check's error type.
package app.issues

typealias IssueType = app.integrity.result.IntegrityErrorType
