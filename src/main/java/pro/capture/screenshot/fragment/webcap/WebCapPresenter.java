/*
 * Routes user actions on a web-capture screen to its WebCapController. Toolbar clicks,
 * overflow-menu items and search-bar events each map to one controller call. Every handler except
 * showMenu first checks isViewAttached, so these callbacks do nothing once the base class clears
 * the view on ON_DESTROY.
 */
package pro.capture.screenshot.fragment.webcap;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.webcap.WebCapController;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.search.SearchViewLayout;

public class WebCapPresenter extends BasePresenter<WebCapController>
        implements SearchViewLayout.Callback, PopupMenu.OnMenuItemClickListener {

    /**
     * Created on the first showMenu call and reused afterwards, so it stays anchored to the view
     * passed that first time.
     */
    public PopupMenu popupMenu;

    public WebCapPresenter(WebCapController view) {
        super(view);
    }

    @Override
    public void showMenu(View view) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.n);
            popupMenu.setOnMenuItemClickListener(this);
        }
        popupMenu.show();
    }

    @Override
    public void onSearchIconClick(View view) {
        if (!isViewAttached()) {
            return;
        }
        this.view.openTutorial();
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.z_)
            view.removeStickyElements();

        else if (id == R.id.ze)
            view.resetWebView();

        else if (id == R.id.za)
            view.captureVisibleArea();

        else if (id == R.id.zc)
            view.captureScreen(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!isViewAttached()) {
            // Returns true even when detached, so the click is still consumed.
            return true;
        }

        int id = menuItem.getItemId();
        if (id == R.id.r0)
            view.reloadPage();

        else if (id == R.id.f7)
            view.copyUrl();

        else if (id == R.id.gt)
            view.openInBrowser();

        else if (id == R.id.h1) {
            // The check mark is flipped first and the new state is then passed on, so the two stay
            // in step: an unchecked item becomes checked and desktop mode is turned on.
            menuItem.setChecked(!menuItem.isChecked());
            view.setDesktopMode(menuItem.isChecked());
        }

        return true;
    }

    @Override
    public void onSearchQuery(String query) {
        if (!isViewAttached()) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so a blank query loads nothing.
        if (!TextUtils.isEmpty(query)) {
            view.loadUrlOrSearch(query);
        }
    }
}
