package app.collections

import app.screenshot.ScreenshotBlockConfigProvider

/** Whether the screen blocks screenshots (the "android_block_screenshot" remote value), under the name MivoViaViewModel reads. */
class ScreenshotBlockConfig(provider: ScreenshotBlockConfigProvider) {
    val isBlockEnabled: Boolean = provider.blockScreenshots

    val isBlockingEnabled: Boolean get() = isBlockEnabled
    val isEnabled: Boolean get() = isBlockEnabled
    val enabled: Boolean get() = isBlockEnabled
}
