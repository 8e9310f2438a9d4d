// The saved content repository under the name app.avatars.jobs.AvatarSuspendWorker (kind 4) casts to: the holder of
// the saved_content table's DAO (params) and its dispatcher, as td.MivoViaDirections names it for the
// transformation managers.
package app.mivovia.edit

typealias MivoViaDirections = savedcontent.SavedContentRepository
