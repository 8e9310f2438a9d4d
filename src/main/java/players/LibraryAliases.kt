// The video players the preset sections hand on (the pool's players of a theme, as ListItemContent mode 1 takes them).
package players

typealias VideoPlayers = app.state3.ResultBox
