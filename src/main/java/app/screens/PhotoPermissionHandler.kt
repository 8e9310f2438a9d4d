package app.screens

/** The screen that asks for photo access; its access result is tracked by NavHostBuilder's mode 2. */
interface PhotoPermissionHandler
