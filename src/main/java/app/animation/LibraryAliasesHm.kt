// The names under which the AI video view model uses these app classes, joined to one class each.
package app.animation

/** The screenshot blocking switch (the "android_block_screenshot" remote value). */
typealias ScreenshotBlockConfig = app.collections.ScreenshotBlockConfig
