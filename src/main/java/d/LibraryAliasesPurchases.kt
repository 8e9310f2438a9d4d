// The names under which the decompiled tree uses these library classes, joined to the real ones.
package d

/** The activity whose new-intent listeners DispatchingFunction kind 16 adds to. */
typealias n_2 = androidx.activity.ComponentActivity
