// The names under which the decompiled tree uses these library classes, joined to the real ones.
package glyphs

typealias SpanFactory = androidx.emoji2.text.EmojiCompat.SpanFactory
