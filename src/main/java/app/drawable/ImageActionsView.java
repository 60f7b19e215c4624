/*
 * Toolbar layout with delete, edit and share buttons that act on one image from a list of Uris.
 * The caller supplies the list through setUris and the current item through setSelectedIndex. A
 * click looks up that Uri and passes it to the matching callback, which stays a no-op handler
 * until it is replaced through its setter.
 */
package app.drawable;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.res.LayoutRes;
import app.res.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;
import java.util.List;

public final class ImageActionsView extends RelativeLayout implements View.OnClickListener {

    public Function1<? super Uri, Unit> onDeleteEvent;
    public Function1<? super Uri, Unit> onEditEvent;
    public Function1<? super Uri, Unit> onShareEvent;
    public List<? extends Uri> uris;
    /**
     * -1 means no selection; clicks are ignored until this is set to a valid index.
     */
    public int selectedIndex;

    // Default-arguments constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
    public ImageActionsView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ImageActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onDeleteEvent = DefaultDeleteHandler.INSTANCE;
        onShareEvent = DefaultShareHandler.INSTANCE;
        onEditEvent = DefaultEditHandler.INSTANCE;
        selectedIndex = -1;
        // The callbacks already hold the no-op defaults before the layout is inflated and attached
        // to this view and the click listeners are wired.
        inflate(context, LayoutRes.IMAGE_ACTIONS_VIEW, this);
        setFitsSystemWindows(true);
        findViewById(ViewIds.DELETE).setOnClickListener(this);
        findViewById(ViewIds.EDIT).setOnClickListener(this);
        findViewById(ViewIds.SHARE).setOnClickListener(this);
    }

    public final void setUris(List<? extends Uri> list) {
        uris = list;
        // Keeps the selection inside the new list: with 3 items and selectedIndex 5 it becomes 2,
        // and an empty list sets it to -1.
        if (selectedIndex >= list.size()) {
            selectedIndex = list.size() - 1;
        }

    }

    /**
     * Stored without a range check; onClick rejects values outside the current list.
     */
    public final void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final Function1<Uri, Unit> getOnDeleteEvent() {
        // Unchecked cast from the wildcard field type; the stored function still accepts any Uri.
        return (Function1<Uri, Unit>) this.onDeleteEvent;
    }

    public final Function1<Uri, Unit> getOnEditEvent() {
        return (Function1<Uri, Unit>) this.onEditEvent;
    }

    public final Function1<Uri, Unit> getOnShareEvent() {
        return (Function1<Uri, Unit>) this.onShareEvent;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list, or a negative or too-large index, ends the click without calling
        // any handler.
        Collection collection = uris;
        boolean isEmpty = true;

        if (collection != null && !collection.isEmpty()) {
            isEmpty = false;
        }

        if (isEmpty) {
            return;
        }

        if (selectedIndex >= uris.size() || selectedIndex < 0) {
            return;
        }


        // A view with any other id falls through every branch and nothing is called.
        final int id = v.getId();
        if (id == ViewIds.DELETE) {
            onDeleteEvent.invoke(uris.get(selectedIndex));
        } else if (id == ViewIds.SHARE) {
            onShareEvent.invoke(uris.get(selectedIndex));
        } else if (id == ViewIds.EDIT) {
            onEditEvent.invoke(uris.get(selectedIndex));
        }
    }

    public final void setOnDeleteEvent(final Function1<? super Uri, Unit> onDeleteEvent) {
        this.onDeleteEvent = onDeleteEvent;
    }

    public final void setOnEditEvent(final Function1<? super Uri, Unit> onEditEvent) {
        this.onEditEvent = onEditEvent;
    }

    public final void setOnShareEvent(final Function1<? super Uri, Unit> onShareEvent) {
        this.onShareEvent = onShareEvent;
    }
}
