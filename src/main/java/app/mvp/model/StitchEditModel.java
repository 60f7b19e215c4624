package app.mvp.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.builder.RoundedBuilder;

/**
 * The stitch screen's state. The direction (1 vertical, 0 horizontal) is the one value that
 * setRadius sets; the screen, its layout and the save chain read it as orientation, mode and
 * loaders. setPrimary marks a failed load (the buttons dim and stop), setSecondary the images
 * shown (the buttons work, and an auto stitch asked for at start runs).
 */
public class StitchEditModel extends RoundedBuilder {
    public final ObservableInt orientation = radius;
    public final ObservableInt mode = radius;
    public final ObservableInt loaders = radius;

    public final ObservableBoolean enabled = primary;
    public final ObservableBoolean saving = primary;

    public final ObservableBoolean visible = secondary;
    public final ObservableBoolean autoStitchRunning = secondary;
}
