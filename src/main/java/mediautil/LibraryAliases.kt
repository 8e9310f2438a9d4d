// The names under which SharedUtils uses these media3 classes, joined to the real ones.
package mediautil

/** The consumer that takes the timed cues of a parsed subtitle. */
typealias CueOutput = androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>
typealias PlatformInfo = androidx.media3.common.util.Util
