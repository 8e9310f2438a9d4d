// The name under which app.colorize2's results name their base: the app's event base class.
package app.colorize2

typealias ThumbnailCache = app.questionnaire.ThumbnailCache
