/*
 * Supplies a container view group and a layout inflater for building views into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ViewHost {

    @NonNull
    ViewGroup getContainerView();

    @NonNull
    LayoutInflater getLayoutInflater();
}
