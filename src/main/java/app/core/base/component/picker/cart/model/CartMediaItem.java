package app.core.base.component.picker.cart.model;

import android.net.Uri;

/**
 * One image in the picker's cart, shown by item_cart_media through its uri.
 */
public class CartMediaItem {

    public final Uri uri;

    public CartMediaItem(Uri uri) {
        this.uri = uri;
    }
}
