// The names under which the decompiled tree uses these library classes, joined to the real ones.
package loaderstate

typealias InitCallback = androidx.emoji2.text.EmojiCompat.InitCallback
