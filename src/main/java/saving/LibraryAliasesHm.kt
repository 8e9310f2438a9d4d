// The names under which the exporter takes these app classes, joined to one class each.
package saving

/** The exporter's permanentTransformationFileSaver: files of the app that outlive the run. */
typealias PermanentFileSaver = media.PermanentFileSaver
