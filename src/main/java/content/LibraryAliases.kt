// The names under which the decompiled tree uses these library classes, joined to the real ones.
package content

typealias ContentType = app.content.model.ContentType
