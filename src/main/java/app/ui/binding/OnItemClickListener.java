/*
 * Callback that receives the clicked view and the data object behind it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {

    void onItemClick(@NonNull View v, @NonNull Object data);
}
