package app.explore

/**
 * An item of an explore list, handed as it is to the list's click callback (TaggedFunction0 kind 2). Written from that
 * only caller, which reads none of its members.
 */
class ExploreItem
