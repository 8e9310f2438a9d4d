package celebrationkind

import paywall.PaywallLevel

/**
 * What the paywall celebrates (with its confetti) once the user's plan changed: nothing, a PRO plan
 * or a MAX plan.
 */
enum class CelebrationKind {
    NONE,
    PRO,
    MAX;

    /** The onboarding paywall celebrates any plan bought. */
    fun forOnboarding(): Boolean = this != NONE

    /** An inner paywall celebrates the plan bought there as well (PRO, or MAX over PRO). */
    fun forPurchase(): Boolean = this != NONE

    companion object {
        @JvmStatic
        fun of(level: PaywallLevel): CelebrationKind = when (level) {
            PaywallLevel.SUPER -> MAX
            PaywallLevel.LITE -> PRO
            else -> NONE
        }
    }
}
