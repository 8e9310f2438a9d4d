package app.status

/** What the status screen was told: its button was tapped, or it was closed. */
enum class StatusAction { Button, Close }
