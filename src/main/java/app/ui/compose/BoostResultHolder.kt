package app.ui.compose

/**
 * Home's boost view model as SuspendBlock kind 25 reads it: its first-commit class
 * (app/home/HomeBoostViewModel.kt) is out of the build, and nothing starts the kind.
 */
interface BoostResultHolder {
    val userRepository: UserRepository
    val navigation: Navigation
    val messages: Messages

    /** The user as the server returns it (null: none). */
    interface UserRepository {
        suspend fun fetchUser(): Any?
    }

    /** The screen's navigation, whose navigator is a [ResultNavigator]. */
    interface Navigation {
        val navigator: Any?
    }

    /** Shows a message by its string resource. */
    interface Messages {
        fun show(messageRes: Int)
    }

    /** Posts the destinations to open. */
    interface ResultNavigator {
        val events: Events

        interface Events {
            fun post(destination: Any)
        }
    }
}
