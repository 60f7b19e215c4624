/*
 * Builds its layout in code, with a weighted RecyclerView grid above an apply button, and fills
 * the grid once from MediaStore in onCreate. All options come from the shared PickerConfig
 * instance, which deliver resets once it has read them. Taps go from GridAdapter's cell listener
 * to onImageClick, which edits the ordered selected list. The adapter shows each selected image's
 * 1-based place in that list. deliver packs the list into an Intent and either returns it as the
 * result or starts the configured target activity, then finishes.
 */
package pro.capture.screenshot.component.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.capture.core.component.picker.internal.entity.PickerConfig;
import app.res.media.MediaType;
import app.util.ToastUtils;
import pro.capture.screenshot.pay.R;

/**
 * The picker screen: a grid of the device's images, newest first. With one image allowed a tap
 * picks it; otherwise taps toggle up to the maximum and the apply button delivers them. The pick
 * goes back as a result (startForResult) or on to the builder's target activity, as a list under
 * "i_p_l" and, for one image, also under "i_p".
 */
public class MatisseActivity extends AppCompatActivity {

    /**
     * Holds the options set up before this activity starts; read throughout, and reset in deliver.
     */
    private final PickerConfig config = PickerConfig.getInstance();
    /**
     * Content uris in query order; filled only in onCreate, so adapter positions stay stable.
     */
    private final List<Uri> images = new ArrayList<>();
    /**
     * Picks in tap order. The order sets the numbers on the cells and the order of the delivered
     * list.
     */
    private final ArrayList<Uri> selected = new ArrayList<>();
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        RecyclerView grid = new RecyclerView(this);
        // max(1, ...) keeps a zero or negative column count from giving GridLayoutManager an
        // invalid span count.
        grid.setLayoutManager(new GridLayoutManager(this, Math.max(1, config.gridColumns)));
        grid.setAdapter(new GridAdapter());
        // Height 0 with weight 1 lets the grid take the space the button leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> deliver());
        // With one image allowed a tap delivers at once, so the button is hidden.
        applyButton.setVisibility(config.maxSelectable > 1 ? View.VISIBLE : View.GONE);
        root.addView(applyButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Runs synchronously, so the list is full before the grid's first layout.
        loadImages();
        updateApplyButton();
    }

    private void loadImages() {
        // Only the image types from the configured set are queried; with none, the grid stays
        // empty.
        List<String> mimeTypes = new ArrayList<>();
        for (MediaType type : config.mimeTypeSet) {
            if (MediaType.isImage(type)) {
                mimeTypes.add(type.getMimeType());
            }
        }
        if (mimeTypes.isEmpty()) {
            return;
        }
        // One placeholder per type; for example, three types give "mime_type IN (?,?,?)", with the
        // types bound as the selection arguments.
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (int i = 0; i < mimeTypes.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the id column is read, newest modification first; try-with-resources closes the
        // cursor.
        try (Cursor cursor = getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, selection.toString(),
                mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // ContentResolver.query may return null, and the list then stays empty.
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
            }
        }
    }

    /**
     * One image allowed: the tap picks it. Several: the tap toggles it, and a tap beyond the
     * maximum is refused with a toast.
     */
    void onImageClick(Uri uri) {
        // Any maxSelectable of 1 or less counts as a single pick, so 0 still delivers one image.
        if (config.maxSelectable <= 1) {
            selected.clear();
            selected.add(uri);
            deliver();
            return;
        }
        // Uris are compared by equality, so a second tap unselects an image and later picks move
        // down one number.
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() >= config.maxSelectable) {
            ToastUtils.showShortToast(getString(R.string.dm, config.maxSelectable));
            return;
        } else {
            selected.add(uri);
        }
        updateApplyButton();
    }

    private void updateApplyButton() {
        applyButton.setText(getString(R.string.picker_apply, selected.size(), config.maxSelectable));
        // Disabled when nothing is picked, in step with deliver's own empty check.
        applyButton.setEnabled(!selected.isEmpty());
    }

    private void deliver() {
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        // A new list, so the Intent does not share the activity's selection list.
        data.putParcelableArrayListExtra("i_p_l", new ArrayList<>(selected));
        if (selected.size() == 1) {
            data.putExtra("i_p", selected.get(0));
        }
        // Read into locals before reset, so the branch below uses this pick's options.
        Class<?> target = config.targetActivity;
        boolean forResult = config.forResult;
        // The options belong to this pick only.
        config.reset();
        // With no target activity the pick goes back as a result, even when forResult is false.
        if (forResult || target == null) {
            setResult(RESULT_OK, data);
        } else {
            // The same Intent, now addressed to the target, carries the extras on.
            data.setClass(this, target);
            startActivity(data);
        }
        finish();
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Row height is the screen width divided by the column count; for example, 1080 px
            // over 4 columns gives 270 px rows.
            int size = parent.getResources().getDisplayMetrics().widthPixels / Math.max(1, config.gridColumns);
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(parent.getContext());
            check.setTextColor(Color.WHITE);
            check.setBackgroundColor(0x99000000);
            check.setGravity(Gravity.CENTER);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            // Binding finds the children by index, 0 for the image and 1 for the number label, so
            // a plain holder is enough.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Uri uri = images.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            if (config.imageEngine != null) {
                // Thumbnails are requested at the row height; with no engine set the cell stays
                // blank.
                config.imageEngine.loadThumbnail(MatisseActivity.this, cell.getLayoutParams().height, image, uri);
            }
            // indexOf gives -1 for an unselected image, which hides the label; a selected image
            // shows its pick number starting at 1.
            int index = selected.indexOf(uri);
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(v -> {
                onImageClick(uri);
                // Selection numbers of other cells change too.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
