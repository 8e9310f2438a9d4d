package eldelin

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel

/**
 * The user's document in the app's Firestore database, which the user-data sync compares and writes
 * (SuspendLambdaCase kind 20, RtdnDataFieldTask, UserDataUpload): in "users", by the purchase token the
 * model carries (the one identifier the model requires).
 */
internal object UserDocuments {
    @JvmStatic
    fun reference(model: RtdnModel): DocumentReference =
        FirebaseFirestore.getInstance().document("users/${model.purchaseToken}")
}
