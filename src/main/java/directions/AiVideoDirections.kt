package directions

import app.navigation4.NavDestinationSender

/**
 * Where the AI video result screen (MivoViaViewModel) leads: its routes go into the app's
 * navigation channel, which the NavHost follows (the boost balance error when a regeneration costs
 * more boosts than the balance holds).
 */
class AiVideoDirections(val navigationChannel: NavDestinationSender)
