package walkthrough

/**
 * The walkthrough pager's pages, as app.ui.tutorial.TutorialPagerContent draws them: the welcome (the user's photo or
 * the welcome video), the enhance, colorize and upscale before/after pages, the gender and the purpose questions.
 */
fun walkThroughPageCount(): Int = 6
