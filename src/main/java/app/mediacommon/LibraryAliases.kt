// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.mediacommon

typealias MediaParseException = androidx.media3.common.ParserException
