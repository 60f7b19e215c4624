package pro.capture.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.misc.NavUtil;
import app.model.MediaItem;
import app.ui.edit.CapturePreviewDialog;

/**
 * Shows a just saved capture in CapturePreviewDialog; the dialog finishes this activity when it
 * closes.
 */
public class CaptureActivity extends AppCompatActivity {

  private static final String EXTRA_ITEM = "c_p_item";

  public static void launch(Context context, MediaItem item) {
    final Intent intent = new Intent(context, CaptureActivity.class);
    intent.putExtra(EXTRA_ITEM, item);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    NavUtil.startActivityFromAnywhere(context, intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final MediaItem item = getIntent().getParcelableExtra(EXTRA_ITEM);
    if (item == null) {
      finish();
      return;
    }
    // After a recreation the dialog is dropped (it keeps no state) and a new one is shown.
    CapturePreviewDialog.FACTORY.newInstance(item)
      .show(getSupportFragmentManager(), "capture_preview");
  }
}
