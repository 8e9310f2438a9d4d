// The name under which the merged nav renderer takes the share screen's arguments.
package enhanceargs

typealias ShareArguments = shareargs.ShareArguments
