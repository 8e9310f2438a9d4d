// A dev settings row's on/off change under the name the lowered rows build it by.
package devconfig

internal typealias ToggleRequest = app.devconfig.SetBoolDevConfigValue
