/*
 * Opens the main screen, moves to its tools page and drives the image picker that a tile starts,
 * over three 8x8 PNG files registered in FakeMediaStore before each test. Each test gets a tile
 * through tile(), which builds the main activity and finds the tools fragment by class name. The
 * test then reads the next started intent and hands it to openPicker(), and selects grid positions
 * with tap(). The store lists its rows newest first, so grid position p shows images.get(2 - p).
 * Each test checks the selected Uris against that mapping and the order of the taps.
 */
package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.res.media.MediaType;
import n.a.a.l.picker.Matisse;
import pro.capture.screenshot.component.matisse.ui.MatisseActivity;
import pro.capture.screenshot.pay.R;

/**
 * The tools tab's tiles and the image picker they open, over three images on the device. The
 * screens are named, not referenced, so the other tests still compile while they are out of the
 * build.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncFragmentTest {
    private static final String MAIN = "pro.capture.screenshot.activity.MainActivity";
    private static final String PAGE = "app.ui.edit.FuncFragment";
    private FragmentActivity main;
    /**
     * Uris in the order the files were added, so index i holds img i with store id i + 1.
     */
    private final List<Uri> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the screens' permission checks succeed and no
        // request dialog interrupts them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // Clears the rows first, so every test starts its ids at 1 and the three adds below become
        // ids 1, 2 and 3.
        FakeMediaStore.install();
        for (int i = 0; i < 3; i++) {
            File file = new File(app.getFilesDir(), "img" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a real PNG so the picker has a decodable image behind each row.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(FakeMediaStore.add(file));
        }
    }

    @SuppressWarnings("unchecked")
    private void openMain() throws Exception {
        // setup() takes the activity through create, start and resume; the idle then runs posted
        // work, such as fragment commits, before anything is looked up.
        main = (FragmentActivity) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tile(int id) throws Exception {
        openMain();
        BottomNavigationView navigation = main.findViewById(R.id.m4);
        // Picks the third menu item. The idle lets the page switch finish, because the fragment is
        // searched for only after that.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (PAGE.equals(fragment.getClass().getName())) {
                View tile = fragment.getView().findViewById(id);
                assertNotNull(tile);
                return tile;
            }
        }
        // Reached when no attached fragment has the tools page's class name.
        throw new AssertionError("no tools page");
    }

    private static MatisseActivity openPicker(Intent pickerIntent) {
        // The tile's intent must name the picker before that intent is used to build it.
        assertEquals(MatisseActivity.class.getName(), pickerIntent.getComponent().getClassName());
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pickerIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static ViewGroup root(Activity picker) {
        return (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void tap(Activity picker, int position) {
        RecyclerView grid = (RecyclerView) root(picker).getChildAt(0);
        // Measures and lays the grid out at 720x1280 px so it binds its view holders; an unlaid
        // grid has no holder for the position and the click would throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoEditPicksOneAndOpensItInTheEditor() throws Exception {
        tile(R.id.jm).performClick();
        MatisseActivity picker = openPicker(shadowOf(main).getNextStartedActivity());
        assertEquals(3, ((RecyclerView) root(picker).getChildAt(0)).getAdapter().getItemCount());

        // Position 1 is the middle row, images.get(1), whichever way the grid is ordered.
        tap(picker, 1);

        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals("pro.capture.screenshot.activity.ImageEditActivity", editor.getComponent().getClassName());
        // A single pick goes straight to the editor with no confirm press, and the picker finishes
        // itself.
        assertEquals(images.get(1), editor.getParcelableExtra("i_p"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void photoStitchPicksThreeAndOpensThemInTheStitchEditor() throws Exception {
        tile(R.id.jp).performClick();
        MatisseActivity picker = openPicker(shadowOf(main).getNextStartedActivity());

        // Taps positions 2, 0 and 1, which select images 0, 2 and 1. The result keeps that tap
        // order, so it starts with images 0 and 2.
        tap(picker, 2);
        tap(picker, 0);
        tap(picker, 1);
        ((Button) root(picker).getChildAt(1)).performClick();

        Intent stitch = shadowOf(picker).getNextStartedActivity();
        assertEquals("pro.capture.screenshot.activity.StitchEditActivity", stitch.getComponent().getClassName());
        List<Uri> picked = Matisse.obtainResult(stitch);
        assertEquals(3, picked.size());
        assertEquals(images.get(0), picked.get(0));
        assertEquals(images.get(2), picked.get(1));
    }

    @Test
    public void pickingMoreThanTheMaximumIsRefusedAndTheResultHoldsTheChosen() throws Exception {
        // as the stitch editor's add button asks (request 200)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Limits the selection to two, and the request code comes back with the result.
        Matisse.fromActivity(host).createBuilder(MediaType.ofImage(), true, true)
                .setMaxSelectable(2).startForResult(200);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        MatisseActivity picker = openPicker(request);

        tap(picker, 0);
        tap(picker, 1);
        // The third tap is over the limit. It must show the toast formatted with the limit 2 and
        // leave the first two picks as they were.
        tap(picker, 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dm, 2), ShadowToast.getTextOfLatestToast());
        // the caller set no image engine: the grid shows the photos all the same
        ImageView thumbnail = (ImageView) ((ViewGroup) ((ViewGroup) root(picker).getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Waits at most 100 × 20 ms, about 2 s, for the thumbnail. The sleep gives work outside
        // the main looper time to run, and each idle delivers what it has posted back.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());
        ((Button) root(picker).getChildAt(1)).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<Uri> picked = Matisse.obtainResult(shadowOf(picker).getResultIntent());
        assertEquals(2, picked.size());
        // Positions 0 and 1 hold images 2 and 1, in tap order; the refused third tap adds nothing.
        assertEquals(images.get(2), picked.get(0));
        assertEquals(images.get(1), picked.get(1));
    }

    /** At 320 dp the tiles wrap to a second row: each lies whole on the screen, apart from the others, its label broken only between words. */
    @Test
    @Config(qualifiers = "w320dp-h640dp-xhdpi")
    public void onANarrowPhoneTheTilesWrapAndShowTheirWholeLabels() throws Exception {
        // The first tile's parent holds all the tiles, so its children are walked.
        ViewGroup content = (ViewGroup) tile(R.id.jm).getParent();
        List<Rect> placed = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View tile = content.getChildAt(i);
            TextView label = tile.findViewById(R.id.jq);
            // Children without a label view are not tiles and are skipped.
            if (label == null) {
                continue;
            }
            Rect rect = new Rect();
            assertTrue(tile.getGlobalVisibleRect(rect));
            // A visible width equal to the tile's width means no part of it is cut off sideways.
            assertEquals(tile.getWidth(), rect.width());
            for (Rect other : placed) {
                // Each tile is checked against every earlier one, so no two overlap.
                assertFalse(Rect.intersects(rect, other));
            }
            placed.add(rect);
            assertTrue(label.getRight() <= ((View) label.getParent()).getWidth());
            Layout lines = label.getLayout();
            // Every line except the last must end in whitespace. getLineEnd is exclusive, so the
            // character before it is the line's last one.
            for (int line = 0; line < lines.getLineCount() - 1; line++) {
                assertTrue(label.getText() + " breaks inside a word",
                        Character.isWhitespace(lines.getText().charAt(lines.getLineEnd(line) - 1)));
            }
        }
        // Fails when fewer than three labelled tiles were found, which would make the checks above
        // say little.
        assertTrue(placed.size() >= 3);
    }

    @Test
    public void webCaptureOpensItsScreen() throws Exception {
        // This tile starts its screen directly, with no picker in between.
        tile(R.id.jr).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("pro.capture.screenshot.activity.WebCapActivity", started.getComponent().getClassName());
    }
}
