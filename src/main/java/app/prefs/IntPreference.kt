// The name under which app.avatars.jobs.AvatarSuspendWorker (kind 10) reads a usage counter's stored Int: the
// build's one Int value in the preferences under a key (prefs, key).
package app.prefs

typealias IntPreference = PrefsIntEntry
