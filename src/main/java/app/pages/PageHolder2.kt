package app.pages

/** A page whose user SuspendBlock's last kind refreshes after 32 s (nothing starts that kind yet). */
interface PageHolder2 {
    val userRepository: PageHolder.UserRepository
}
