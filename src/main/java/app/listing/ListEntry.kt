package app.listing

/**
 * An entry of a list, handed as it is to the list's click callback (TaggedFunction0 kind 3). Written from that only
 * caller, which reads none of its members.
 */
class ListEntry
