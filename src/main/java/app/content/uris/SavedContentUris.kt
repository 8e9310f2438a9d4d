package app.content.uris

import android.net.Uri
import app.content.model.SavedContentEntity
import java.io.File

/** The photo a saved generation was made from. */
fun SavedContentEntity.sourceUri(): Uri = Uri.fromFile(File(firstContentPath.orEmpty()))

/** The result of a saved generation. */
fun SavedContentEntity.targetUri(): Uri = Uri.fromFile(File(resultPath.orEmpty()))
