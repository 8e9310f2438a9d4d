// The saved content's DAO, as VideoTrimmerSuspendLambda kind 2 (a write to the saved_content table) names it.
package app.upscale

typealias VideoProcessor = dao.SavedContentDaoImpl
