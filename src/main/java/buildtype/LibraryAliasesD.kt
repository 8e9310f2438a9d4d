// The name under which the tree's settings code uses the kind of build.
package buildtype

typealias BuildConfigType = buildconfig.BuildConfigType

typealias BuildFlags = buildinfo.BuildFlags
