// The save's ad manager under the name the AI video result takes it by: the screen-bound full-screen ad.
package app.ads

typealias SaveAdManager = ads.ComposableAdManager
