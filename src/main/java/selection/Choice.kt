package selection

/** An option the user picks from a set of animated items (kept in a selection state). */
interface Choice
