package app.service;

import android.content.Context;

import app.shared.base.core.service.Component;

/**
 * Gives the application context to code that has none.
 */
public interface ContextProvider extends Component {
    Context getContext();
}
