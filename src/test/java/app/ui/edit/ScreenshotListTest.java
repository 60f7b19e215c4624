/*
 * Robolectric tests of the screenshots tab. Each test writes files into the app's save folder,
 * registers them with FakeMediaStore, builds MainActivity by name and switches the bottom
 * navigation to its second item, then finds the list fragment by its class name. The list loads in
 * the background, so every test polls with await until the adapter holds the expected count before
 * it touches rows. Tests then drive selection with a long press followed by taps and check the
 * started intents, the dialogs shown and the files left on disk. With twoDates the list reads:
 * head, b, a, head, old.
 */
package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.locator.ServiceLocator;
import app.res.ViewIds;
import app.storage.AppStorage;
import pro.capture.screenshot.pay.R;

/**
 * The screenshots tab over images put in the save folder on two dates. The screens are named, not
 * referenced, so the other tests still compile while they are out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotListTest {
    /**
     * DAY is a long, so 40 * DAY in twoDates is long arithmetic: 3,456,000,000 ms is above
     * Integer.MAX_VALUE (2,147,483,647) and would wrap if DAY were an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String MAIN = "pro.capture.screenshot.activity.MainActivity";
    private static final String PAGE = "app.ui.edit.ScreenshotListFragment";
    /**
     * isHead compares an item's runtime class name against this.
     */
    private static final String HEAD = "app.model.StickyHeadItem";

    /**
     * Set in setUp; main and page stay null until openTab runs.
     */
    private File dir;
    private FragmentActivity main;
    private Fragment page;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so permission checks made during setup find them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // Installed before put, which registers each written file through it.
        FakeMediaStore.install();
        dir = new File(ServiceLocator.get(AppStorage.class).getSaveDir("image/jpeg"));
        // The folder may not exist in a fresh test sandbox; without it FileOutputStream in put
        // throws FileNotFoundException.
        dir.mkdirs();
    }

    /**
     * The three bytes are not an image; the modification time is what the tests depend on for date
     * grouping and ordering.
     */
    private File put(String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(modified);
        FakeMediaStore.add(file);
        return file;
    }

    @SuppressWarnings("unchecked")
    private void openTab() throws Exception {
        // setup() takes the activity through create, start and resume; the unchecked cast is to
        // the Activity class found by name.
        main = (FragmentActivity) Robolectric.buildActivity((Class<? extends android.app.Activity>) Class.forName(MAIN)).setup().get();
        // Runs the tasks posted during setup so the navigation view and first fragment exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navigation = main.findViewById(R.id.m4);
        // Item 1 is the second tab; the following idle commits the fragment transaction that adds
        // the list page.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The last fragment of that class wins; if the tab never added one, page stays null
            // and the assert fails.
            if (PAGE.equals(fragment.getClass().getName())) {
                page = fragment;
            }
        }
        assertNotNull(page);
    }

    /**
     * Polls at most 200 times with 20 ms sleeps, about 4000 ms in all, letting background loading
     * finish between main-looper idles. The final idle delivers a result posted after the last
     * check before the condition is asserted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list() {
        return page.getView().findViewById(R.id.qz);
    }

    private List<Object> items() {
        return ((com.drakeet.multitype.MultiTypeAdapter) list().getAdapter()).getItems();
    }

    private View row(int position) {
        RecyclerView recyclerView = list();
        // A forced measure and layout at 720×1280 px makes the RecyclerView create holders for the
        // visible positions; findViewHolderForAdapterPosition returns null for a position not laid
        // out, and .itemView would then throw.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private Toolbar selectionBar() {
        return main.findViewById(R.id.dl);
    }

    /** Long press selects the first, a tap the second; the bar then shows. */
    private void selectTwo(int first, int second) {
        row(first).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With selection mode on this tap toggles the row; outside selection the same tap opens
        // the preview, as editOneOpensTheEditorOnIt uses.
        row(second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, selectionBar().getVisibility());
    }

    private Uri uriAt(int position) throws Exception {
        Object item = items().get(position);
        // The item class is not referenced, so getUri is called reflectively; the tests call this
        // only on image positions.
        return (Uri) item.getClass().getMethod("getUri").invoke(item);
    }

    private boolean isHead(int position) {
        return HEAD.equals(items().get(position).getClass().getName());
    }

    private List<File> twoDates() throws Exception {
        long now = System.currentTimeMillis();
        List<File> files = new ArrayList<>();
        // Forty days back lands under its own date head, while a and b share today's head, giving
        // 5 items: 2 heads and 3 images.
        files.add(put("old.png", now - 40 * DAY));
        files.add(put("a.png", now - 60_000));
        files.add(put("b.png", now));
        return files;
    }

    @Test
    public void listsTheSaveFolderByDateNewestFirst() throws Exception {
        List<File> files = twoDates();
        openTab();
        await(() -> items().size() == 5);

        List<Object> items = items();
        assertTrue(isHead(0));
        // Newest first: b (now) at 1, a (a minute earlier) at 2, then the second head and old at
        // 4.
        assertEquals(Uri.fromFile(files.get(2)), uriAt(1));
        assertEquals(Uri.fromFile(files.get(1)), uriAt(2));
        assertTrue(isHead(3));
        assertEquals(Uri.fromFile(files.get(0)), uriAt(4));
        // The two heads must be distinct items, not one head repeated.
        assertFalse(items.get(0).equals(items.get(3)));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        openTab();
        com.bravolia.module.kernel.widget.StateView state = page.getView().findViewById(R.id.v2);
        // No files were put, so the loaded list is empty and the state view switches to its empty
        // state.
        await(() -> state.getState() == com.bravolia.module.kernel.widget.StateView.STATE_EMPTY);
        assertEquals(0, items().size());
    }

    @Test
    public void reloadsWhenMediaIsAdded() throws Exception {
        twoDates();
        openTab();
        await(() -> items().size() == 5);

        // Dated 1 s in the future so it sorts newest; it joins today's head, making 6 items with
        // the new image at position 1.
        File added = put("c.png", System.currentTimeMillis() + 1000);
        // The scanner is told of the new file the way a fresh capture would report it; the list is
        // expected to reload on its own.
        ServiceLocator.get(app.res.service.MediaScanner.class).onMediaAdded(Uri.fromFile(added), "PNG");

        await(() -> items().size() == 6);
        assertEquals(Uri.fromFile(added), uriAt(1));
    }

    @Test
    public void deletingTwoSelectedRemovesTheFilesAndItems() throws Exception {
        List<File> files = twoDates();
        openTab();
        await(() -> items().size() == 5);

        // Positions 1 (b) and 4 (old) lie under different heads; deleting both empties the old
        // date, leaving only today's head and a, hence 2 items.
        selectTwo(1, 4);
        selectionBar().getMenu().performIdentifierAction(R.id.di, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion happens only after the confirmation dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> items().size() == 2);
        assertFalse(files.get(2).exists());
        assertFalse(files.get(0).exists());
        assertTrue(files.get(1).exists());
        assertEquals(Uri.fromFile(files.get(1)), uriAt(1));
    }

    @Test
    public void shareSendsTheSelection() throws Exception {
        twoDates();
        openTab();
        await(() -> items().size() == 5);

        selectTwo(1, 2);
        selectionBar().getMenu().performIdentifierAction(R.id.dj, 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent; both selected rows travel as EXTRA_STREAM
        // entries.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void theSelectionBarShowsItsActionsAsGlyphsAndItsCloseImageCloses() throws Exception {
        twoDates();
        openTab();
        await(() -> items().size() == 5);

        selectTwo(1, 2);
        Toolbar bar = selectionBar();
        // Glyph names are checked by menu index, so the menu order share, edit, delete is part of
        // what is tested.
        String[] glyphs = {"gmd_share", "gmd_edit", "gmd_delete"};
        for (int i = 0; i < glyphs.length; i++) {
            assertEquals(glyphs[i], ((IconicsDrawable) bar.getMenu().getItem(i).getIcon()).getIcon().getName());
        }
        assertEquals(R.drawable.cg, shadowOf(bar.getNavigationIcon()).getCreatedFromResId());
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The Toolbar's navigation button is an ImageButton child, so this loop reaches the
            // close image without knowing its id.
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void stitchOpensTheStitchEditorWithTheSelection() throws Exception {
        twoDates();
        openTab();
        await(() -> items().size() == 5);

        selectTwo(1, 4);
        selectionBar().getMenu().performIdentifierAction(R.id.dk, 0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("pro.capture.screenshot.activity.StitchEditActivity", started.getComponent().getClassName());
        // The selected URIs are compared by membership, not order.
        ArrayList<Uri> uris = started.getParcelableArrayListExtra("i_p_l");
        assertEquals(2, uris.size());
        assertTrue(uris.contains(uriAt(1)));
        assertTrue(uris.contains(uriAt(4)));
    }

    @Test
    public void editOneOpensTheEditorOnIt() throws Exception {
        twoDates();
        openTab();
        await(() -> items().size() == 5);
        // Read before the tap, while the list is still as loaded.
        Uri second = uriAt(2);

        // a tap outside selection opens the preview, whose edit button opens the editor
        row(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview dialog's edit button is found through ViewIds.EDIT.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.EDIT).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("pro.capture.screenshot.activity.ImageEditActivity", started.getComponent().getClassName());
        assertEquals(second, started.getParcelableExtra("i_p"));
    }
}
