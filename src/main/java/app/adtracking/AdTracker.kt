// The ad manager and its ad types under the names app/camera/ActionRunner uses (kind 1 hands the manager to the
// save task; kind 3 shows the rewarded save ad before saving).
package app.adtracking

typealias AdTracker = ads2.AdManager
typealias AdFormat = ads2.AdType
