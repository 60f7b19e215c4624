/*
 * Collects picker options into the process-wide PickerConfig instance and starts MatisseActivity
 * from the host's fragment if present, otherwise from its activity. Because the config is shared,
 * every value a builder writes stays there after launch and is overwritten only by a later builder
 * or setter. The constructor resets mime types, exclusivity and orientation, the setters chain by
 * returning this, and either launch method sets targetActivity before starting the picker.
 */
package n.a.a.l.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import app.res.media.MediaType;

import java.util.Set;

import app.capture.core.component.picker.engine.ImageEngine;
import app.capture.core.component.picker.internal.entity.PickerConfig;

import pro.capture.screenshot.component.matisse.ui.MatisseActivity;

/**
 * Builder that writes the picker options into the shared {@link PickerConfig} and launches
 * {@link MatisseActivity}.
 */
public final class MatisseBuilder {
    public final Matisse host;
    public final PickerConfig config;

    public MatisseBuilder(Matisse host, Set<MediaType> mimeTypes,
        boolean mediaTypeExclusive, boolean restore) {
        // The static restore flag is only ever set to true here; passing false leaves whatever
        // value it already had.
        if (restore) {
            PickerConfig.restore = true;
        }
        this.host = host;
        config = PickerConfig.getInstance();
        config.mimeTypeSet = mimeTypes;
        config.mediaTypeExclusive = mediaTypeExclusive;
        // Reset to -1 by every new builder, so orientation does not carry over from an earlier
        // picker.
        config.orientation = -1;
    }

    public MatisseBuilder setPreviewEnabled(boolean former) {
        config.previewEnabled = former;
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        launchActivity(clazz, false);
    }

    /**
     * Does nothing when the activity has been collected or clazz is null; clearTop only adds
     * FLAG_ACTIVITY_CLEAR_TOP, and no result is requested on either path.
     */
    public void launchActivity(Class<? extends Activity> clazz, boolean clearTop) {
        Activity activity = host.getActivity();
        if (activity != null) {
            if (clazz == null) {
                return;
            }

            config.targetActivity = clazz;

            Intent intent = new Intent(activity, MatisseActivity.class);
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            Fragment fragment = host.getFragment();
            if (fragment != null) {
                fragment.startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Sets forResult, which nothing here clears, and records the caller's activity class as
     * targetActivity. Starting from the fragment when there is one delivers the result to that
     * fragment's onActivityResult instead of the activity's.
     */
    public void startForResult(int requestCode) {
        Activity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        config.forResult = true;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = host.getFragment();
        if (fragment != null) {
            config.targetActivity = fragment.getActivity().getClass();
            fragment.startActivityForResult(intent, requestCode);
        } else {
            config.targetActivity = activity.getClass();
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public MatisseBuilder setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public MatisseBuilder setMaxSelectable(int maxSelectable) {
        // A value below one, such as 0, throws before the config is touched, so the previous value
        // stays.
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        config.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Not range-checked, unlike setMaxSelectable.
     */
    public MatisseBuilder setGridColumns(int gridColumns) {
        config.gridColumns = gridColumns;
        return this;
    }
}
