// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.facedetection

typealias WorkerFactory = androidx.work.WorkerFactory
