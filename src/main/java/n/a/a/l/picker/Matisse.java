/*
 * Keeps weakly the activity and optional fragment that start the media picker and hands them to a
 * MatisseBuilder, which does the launching; obtainResult reads the picked uris back from the
 * result intent.
 */
package n.a.a.l.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import app.res.media.MediaType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the media picker. Keeps weak references to the hosting activity and fragment.
 */
public final class Matisse {

    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public Matisse(Activity activity) {
        this(activity, null);
    }

    /**
     * If the fragment is not attached its activity is null, and the builder then launches nothing.
     */
    public Matisse(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    public Matisse(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public static Matisse fromActivity(Activity activity) {
        return new Matisse(activity);
    }

    public static Matisse fromFragment(Fragment fragment) {
        return new Matisse(fragment);
    }

    /**
     * @param intentResult result intent of the picker
     *
     * @return the picked uris
     */
    public static List<Uri> obtainResult(Intent intentResult) {
        // Intent returns null when the result carries no extra under this key.
        return intentResult.getParcelableArrayListExtra("i_p_l");
    }

    /**
     * Shortcut for a builder with exclusive media types and without the restore flag.
     */
    public MatisseBuilder selectBuilder(Set<MediaType> mimeTypes) {
        return createBuilder(mimeTypes, true, false);
    }

    public MatisseBuilder createBuilder(Set<MediaType> mimeTypes, boolean mediaTypeExclusive,
        boolean restore) {
        return new MatisseBuilder(this, mimeTypes, mediaTypeExclusive, restore);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }
}
