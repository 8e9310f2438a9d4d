// The saved-content DAO under the name ActionRunner kind 16 reads it by.
package app.content.actions

typealias ParamHolder = dao.SavedContentDaoImpl
