// The photo examples' once-only preference under the name the AI avatars' view models take it by.
package app.onetimepref

typealias OneTimePrefHolder = examples.PhotoExamplesPreferences
