// Another name under which the tree uses the app's class.
package boost

typealias BoostPack = boostpacks.BoostPack
