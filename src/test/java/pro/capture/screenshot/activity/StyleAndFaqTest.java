/*
 * Tests that the floating button style screen stores each choice in ConfigUtil and that a newly
 * built instance shows those stored values again. They also test that the FAQ lists one row per
 * entry of faq_questions and expands the first item when its row is tapped. Clicks post their work
 * to the main looper, so idle() runs it before each dialog lookup or assertion.
 */
package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.misc.ConfigUtil;
import pro.capture.screenshot.pay.R;

/**
 * The floating button style screen keeps each choice in ConfigUtil and shows it again when it is
 * opened anew; the FAQ lists its questions and opens an answer on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleAndFaqTest {

    @Test
    public void styleChoicesAreStoredAndShownAgain() {
        ActivityController<FloatingStyleActivity> controller = Robolectric.buildActivity(FloatingStyleActivity.class).setup();
        FloatingStyleActivity activity = controller.get();
        // the bars report a drag to their listener, the presenter
        activity.binding.alphaSeekBar.listener.onProgressChanged(activity.binding.alphaSeekBar, 120, 120f);
        activity.binding.sizeSeekBar.listener.onProgressChanged(activity.binding.sizeSeekBar, 60, 60f);
        boolean autoHide = ConfigUtil.getShowAlphaHint();
        activity.findViewById(R.id.j6).performClick();
        activity.findViewById(R.id.j8).performClick();
        activity.findViewById(R.id.j7).performClick();
        // Runs the posted work so the dialog is showing before getLatestDialog picks it up.
        idle();
        AlertDialog colors = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = colors.getListView();
        // Clicks position 2 with id 2, and the adapter builds the row view the click needs.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        idle();

        assertEquals(120, ConfigUtil.getFillAlpha());
        assertEquals(60, ConfigUtil.getFrameSize());
        assertEquals(!autoHide, ConfigUtil.getShowAlphaHint());
        assertTrue(ConfigUtil.getShowLandscapeFade());
        // The expected colour is entry 2 of floating_colors, the index clicked above; 0 is only
        // the fallback if that entry is missing.
        int red = activity.getResources().obtainTypedArray(R.array.floating_colors).getColor(2, 0);
        assertEquals(red, ConfigUtil.getFillColor());
        controller.pause().stop().destroy();

        FloatingStyleActivity again = Robolectric.buildActivity(FloatingStyleActivity.class).setup().get();
        assertEquals(120, again.binding.alphaSeekBar.getProgress());
        assertEquals(60, again.binding.sizeSeekBar.getProgress());
        assertEquals(!autoHide, again.binding.alphaSwitch.isChecked());
        assertTrue(again.binding.sizeSwitch.isChecked());
        again.findViewById(R.id.j7).performClick();
        idle();
        // Position 2 checked shows the reopened dialog preselects the stored colour.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void faqOpensAnAnswerOnTap() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Without this measure and the layout call below, the RecyclerView creates no child rows
        // and getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(activity.getResources().getStringArray(R.array.faq_questions).length, list.getAdapter().getItemCount());
        assertEquals(Boolean.FALSE, activity.items.get(0).isExpanded().getValue());

        list.getChildAt(0).performClick();
        idle();
        assertEquals(Boolean.TRUE, activity.items.get(0).isExpanded().getValue());
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
