package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.callback.BaseView;

/**
 * Base class for presenters
 *
 * @param <V> type of {@link BaseView}
 */

public abstract class BasePresenter<V extends BaseView> implements View.OnClickListener, LifecycleObserver {

    /**
     * Null after detach(). Subclasses must check isViewAttached() before using it.
     */
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Detaches the view automatically when the
     * observed lifecycle owner is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detach() {
        // Drops the reference so the destroyed view is not held by this presenter.
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
