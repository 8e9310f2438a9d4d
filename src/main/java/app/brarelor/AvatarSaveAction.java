/*
 * Holds sixteen values captured at construction. Each time it is invoked as a two-argument
 * function with a Composer, it passes all of them to AppUtils.EditorScreen along with that
 * composer and a flags value, then returns Unit. Nothing is rendered until invoke runs, and every
 * invocation passes the same captured values.
 */
package app.brarelor;

import androidx.compose.runtime.Composer;
import app.util.AppUtils;

import app.navigation.aiimage.AiImageContext;

import ai.imageloading.AiImageLoadingState;

import app.state3.ResultBox;
import app.state3.ResultOptions;

import app.ui2.LoaderSource;

import ui.model.PresetUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AvatarSaveAction implements Function2 {
    public final AiImageContext aiImageContext;
    public final boolean aiImageErrorDialogShown;
    public final ResultBox canFreeTrailAi;
    public final ResultBox canGenerate;
    public final ResultOptions concatenated;
    public final ResultBox creditsViewModel;
    public final String defaultProgressMessage;
    public final PresetUiModel errorImage;
    public final boolean existingImage;
    public final String id;
    public final boolean isSsaiAvailable;
    public final Function1 onGeneratedImageChanged;
    public final boolean onImageSaved;
    public final AiImageLoadingState repository;
    public final ResultBox resultViewModel;
    public final LoaderSource templateSelected;

    /**
     * Each parameter is stored in the field of the same name. The assignments run in a different
     * order from the parameters, which has no effect because the fields are independent of each
     * other.
     */
    public AvatarSaveAction(String id, AiImageContext aiImageContext, AiImageLoadingState repository, ResultBox resultViewModel, ResultBox canGenerate, ResultBox creditsViewModel, ResultBox canFreeTrailAi, String defaultProgressMessage, boolean isSsaiAvailable, boolean aiImageErrorDialogShown, ResultOptions concatenated, PresetUiModel errorImage, boolean existingImage, boolean onImageSaved, LoaderSource templateSelected, Function1 onGeneratedImageChanged, int changed) {
        this.id = id;
        this.aiImageContext = aiImageContext;
        this.repository = repository;
        this.resultViewModel = resultViewModel;
        this.canGenerate = canGenerate;
        this.creditsViewModel = creditsViewModel;
        this.canFreeTrailAi = canFreeTrailAi;
        this.defaultProgressMessage = defaultProgressMessage;
        this.isSsaiAvailable = isSsaiAvailable;
        this.aiImageErrorDialogShown = aiImageErrorDialogShown;
        this.concatenated = concatenated;
        this.errorImage = errorImage;
        this.existingImage = existingImage;
        this.onImageSaved = onImageSaved;
        this.templateSelected = templateSelected;
        this.onGeneratedImageChanged = onGeneratedImageChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        String id;
        AiImageContext context;
        LoaderSource source;
        int flags;
        composer = (Composer) composerArg;
        id = this.id;
        context = this.aiImageContext;
        AiImageLoadingState repository = this.repository;
        ResultBox resultViewModel = this.resultViewModel;
        ResultBox canGenerate = this.canGenerate;
        ResultBox creditsViewModel = this.creditsViewModel;
        ResultBox canFreeTrailAi = this.canFreeTrailAi;
        String defaultProgressMessage = this.defaultProgressMessage;
        boolean isSsaiAvailable = this.isSsaiAvailable;
        boolean aiImageErrorDialogShown = this.aiImageErrorDialogShown;
        ResultOptions concatenated = this.concatenated;
        PresetUiModel errorImage = this.errorImage;
        boolean existingImage = this.existingImage;
        boolean onImageSaved = this.onImageSaved;
        source = this.templateSelected;
        Function1 onGeneratedImageChanged = this.onGeneratedImageChanged;
        // The flags value is not stored; a3.l_2.M(1) computes it again on every invocation, and it
        // goes in as the last argument.
        flags = a3.l_2.M(1);
        // The argument order must match EditorScreen's parameters exactly: the templateSelected
        // field goes in the fifteenth position, onGeneratedImageChanged in the sixteenth, then the
        // composer and flags. Swapping two values of the same type, such as the ResultBox or
        // boolean ones, would still compile but would pass them to the wrong parameters.
        AppUtils.EditorScreen(id, context, repository, resultViewModel, canGenerate, creditsViewModel, canFreeTrailAi, defaultProgressMessage, isSsaiAvailable, aiImageErrorDialogShown, concatenated, errorImage, existingImage, onImageSaved, source, onGeneratedImageChanged, composer, flags);
        return Unit.INSTANCE;
    }
}
