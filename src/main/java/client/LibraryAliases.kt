// The names under which SharedUtils uses the Google API client's classes, joined to the real ones.
package client

typealias Client = com.google.android.gms.common.api.Api.Client
typealias ConnectionCallbacks = com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
typealias OnConnectionFailedListener = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
