package walkthrough

import abtest.VariantProvider
import gender.UserGenderProvider

/**
 * What the questionnaire's questions depend on: the user's gender ([primary], for the vibe
 * images) and the A/B group of the reason question ([secondary]).
 */
class WalkthroughQuestionsProvider(val primary: UserGenderProvider, val secondary: VariantProvider)
