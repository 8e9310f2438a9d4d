// A media file's row under the name n0_2 kind 16 builds.
package entity

typealias MediaFileEntity = app.content.model.MediaFileEntity
