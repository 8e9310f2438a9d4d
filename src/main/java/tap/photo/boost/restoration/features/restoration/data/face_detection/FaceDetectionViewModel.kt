/*
 * Starts a face-detection task while it is being constructed, and serves face data from the
 * injected repository. FaceFlowProvider and FaceDataSourceHolder are both implemented by handing
 * the call to faceRepository. The view model passes itself to DetectFacesTask, so that task gets
 * this object in both roles. mutableState is built from an empty list, state is built from
 * mutableState, and firstRun starts as true. All three are public.
 */
package tap.photo.boost.restoration.features.restoration.data.face_detection

import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import dispatching.Dispatcher
import facedetection.DetectFacesTask
import faces.FaceDataSource
import faces.FaceFlowProvider
import faces.FaceRepository
import facesource.FaceDataSourceHolder
import injection.LazyValue
import jobs.JobDebounce
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.scheduling.d_2
import support.CommonFunctions

class FaceDetectionViewModel (
    faceDetectionNativeLazy: LazyValue,
    dispatcher: d_2,
    faceRepository: FaceRepository,
    jobDebounce: JobDebounce
) : ViewModel() , FaceFlowProvider, FaceDataSourceHolder {

    val faceDetectionNative = faceDetectionNativeLazy
    val dispatcher: Dispatcher = dispatcher
    /**
     * The repository is typed here as FaceDataSource, so only FaceDataSource members can be
     * reached through this field.
     */
    val faceRepository: FaceDataSource = faceRepository
    val jobDebounce = jobDebounce

    val mutableState = com.bumptech.glide.d_2.f(emptyList<Any>())
    val state = p0_2(mutableState)

    /**
     * Nothing in this class changes firstRun after it is set to true.
     */
    var firstRun = true

    init {
        // launch the detection job
        CommonFunctions.launch(c_2.e0(this), null, 0, DetectFacesTask(this, null, this), 3)
    }

    override fun faceFlow() = faceRepository.faceFlow()

    /**
     * Returns the same object that faceFlow reads from.
     */
    override fun faceDataSource(): FaceDataSource = faceRepository
}
