/*
 * Fills the given menu from one menu resource; the context argument is not used.
 */
package app.screen;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import pro.capture.screenshot.pay.R;

public final class MainMenuProvider implements MenuProvider {

    @Override
    public void inflateMenu(final Context context, final MenuInflater menuInflater, final Menu menu) {
        menuInflater.inflate(R.menu.g, menu);
    }
}
