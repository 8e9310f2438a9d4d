// The names under which the decompiled tree uses the app's classes, joined to the built ones.
package app.logging

/** The app's log holder (VideoFrameCache logs its failures through it). */
typealias LoggerHolder = logging.LoggerHolder

/** How urgent a logged problem is (the billing repository tags its reports with it). */
typealias LogPriority = logging.LogPriority
