package app.actions

import app.navigation.NavigationController

/** Back to the screen below (the tool's result is already stored for it). */
internal fun NavigationController.goBack() {
    navigateUp()
}
