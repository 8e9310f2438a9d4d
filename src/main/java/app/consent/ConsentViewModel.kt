// The consent question's view model is the session-recording consent's.
package app.consent

typealias ConsentViewModel = SessionRecordConsentViewModel
