// The names under which the decompiled tree uses these library classes, joined to the real ones.
package device

typealias DeviceInfo = androidx.media3.common.DeviceInfo
