package app.state3;

import java.util.List;

import ui.model.PresetUiModel;

/**
 * The presets offered under a result: those of every theme the screen opened with, in one list.
 */
public final class ResultOptions {
    public final List<PresetUiModel> presets;

    public ResultOptions(List<PresetUiModel> presets) {
        this.presets = presets;
    }
}
