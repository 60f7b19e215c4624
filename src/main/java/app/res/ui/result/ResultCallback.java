package app.res.ui.result;

import app.mediastore.MediaStoreCallback;

/**
 * The callback an IntentRequester request reports to.
 */
public interface ResultCallback extends MediaStoreCallback {
}
