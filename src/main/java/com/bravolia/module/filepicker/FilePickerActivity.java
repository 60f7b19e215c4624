package com.bravolia.module.filepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ToastUtils;
import e.e.a.d.filepicker.FilePickerViewModel;
import kotlin.Unit;
import pro.capture.screenshot.pay.R;

/**
 * Picks one existing folder. The extra "nononsense.intent.START_PATH" lists the folders to start
 * from; the first is opened and the others are offered at the top level. The result's data is the
 * chosen folder as a file uri, returned only when the folder can be written.
 */
public class FilePickerActivity extends AppCompatActivity {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String UP = "..";

    public final List<File> roots = new ArrayList<>();
    public final List<String> names = new ArrayList<>();
    public File current;
    public TextView pathView;
    public ArrayAdapter<String> adapter;
    public FilePickerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FilePickerViewModel.class);

        ArrayList<String> startPaths = getIntent().getStringArrayListExtra(EXTRA_START_PATH);
        if (startPaths != null) {
            for (String path : startPaths) {
                roots.add(new File(path));
            }
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        layout.addView(pathView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button selectButton = new Button(this);
        selectButton.setText(R.string.file_picker_select);
        layout.addView(selectButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(names.get(position)));
        selectButton.setOnClickListener(v -> pick(current));

        show(roots.isEmpty() ? null : roots.get(0));
    }

    /**
     * Opens a child folder of the current one, or goes up with "..". Above a start folder the
     * start folders themselves are listed (current is then null).
     */
    public void open(String name) {
        if (UP.equals(name)) {
            show(current == null || roots.contains(current) ? null : current.getParentFile());
        } else if (current == null) {
            show(new File(name));
        } else {
            show(new File(current, name));
        }
    }

    public void show(File dir) {
        current = dir;
        names.clear();
        if (dir == null) {
            for (File root : roots) {
                names.add(root.getAbsolutePath());
            }
            pathView.setText("");
        } else {
            names.add(UP);
            File[] children = dir.listFiles(File::isDirectory);
            if (children != null) {
                List<String> childNames = new ArrayList<>();
                for (File child : children) {
                    childNames.add(child.getName());
                }
                String[] sorted = childNames.toArray(new String[0]);
                Arrays.sort(sorted, String.CASE_INSENSITIVE_ORDER);
                names.addAll(Arrays.asList(sorted));
            }
            pathView.setText(dir.getAbsolutePath());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the folder if it can be written; otherwise the picker stays open with a message.
     */
    public void pick(File dir) {
        if (dir == null) {
            return;
        }
        viewModel.checkFolderWritable(this, Uri.fromFile(dir), null, uri -> {
            setResult(RESULT_OK, new Intent().setData(uri));
            finish();
            return Unit.INSTANCE;
        }, uri -> {
            ToastUtils.showShortToast(getString(R.string.file_picker_not_writable));
            return Unit.INSTANCE;
        });
    }
}
