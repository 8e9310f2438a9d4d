// The names under which the decompiled tree uses these library classes, joined to the real ones.
package scheduling

typealias WorkInitializer = com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
