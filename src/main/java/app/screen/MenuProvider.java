/*
 * A component contract for filling an options menu with a given inflater.
 */
package app.screen;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import app.shared.base.core.service.Component;

public interface MenuProvider extends Component {
    void inflateMenu(Context context, MenuInflater menuInflater, Menu menu);
}
