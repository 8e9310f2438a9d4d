// The tree's name of the screenshot blocking switch.
package screenshot

typealias ScreenshotBlockConfig = app.collections.ScreenshotBlockConfig
