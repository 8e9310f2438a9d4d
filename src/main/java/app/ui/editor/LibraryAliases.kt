// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.editor

typealias MessageType = com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType
