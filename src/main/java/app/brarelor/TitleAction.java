/*
 * A zero-argument action whose behavior is chosen by kind. Kind 0 returns a3.l_2.A applied to the
 * view model's custom prompt, with null treated as the empty string. Every other kind cancels
 * generation on the view model and returns Unit.
 */
package app.brarelor;

import app.aiimage.AiImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitleAction implements Function0 {
    public final int kind;
    public final AiImageViewModel viewModel;

    public TitleAction(AiImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String prompt = this.viewModel.customPrompt;
                if (prompt == null) prompt = "";

                return a3.l_2.A(prompt);
            }
            default: {
                this.viewModel.cancelGeneration();
                return Unit.INSTANCE;
            }
        }
    }
}
