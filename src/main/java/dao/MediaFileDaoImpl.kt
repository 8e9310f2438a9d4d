// The media files' DAO under the name n0_2 kind 16 casts to (its query of the images not yet face-checked).
package dao

typealias MediaFileDaoImpl = MediaFileDao
