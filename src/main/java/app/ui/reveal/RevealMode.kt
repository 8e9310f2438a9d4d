// Another name under which the tree uses the app's enum: how a walkthrough before/after page reveals its after image.
package app.ui.reveal

typealias RevealMode = questionnaire.ProgressAnimation
