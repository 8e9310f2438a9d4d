package app.uxcam

typealias UxCamConfigBuilder = config.ConfigBuilder
