// The tree's other name of the AI avatar usage counter.
package talnerix.usage

typealias TalneRixUsageManager = usage.AiAvatarsUsageManager
