/*
 * Builds an alert dialog with three spinners for export settings, each backed by a SegmentAdapter
 * over a string array. For non-pro users, size entries from a screen-width-dependent index onward
 * are locked. Picking a locked size disables the don't-ask checkbox and opens a PurchaseDialog,
 * whose onResult callback either unlocks all sizes, reverts the selection or swaps the hint text.
 * show() loads the current selections from ConfigUtil before display, and the OK button hands the
 * selections to the SaveListener, then stores the checkbox state in preferences.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.util.AppInfo;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import app.misc.ConfigUtil;
import app.ui.edit.PurchaseDialog;

import java.util.Arrays;

import pro.capture.screenshot.databinding.DialogEditSaveBinding;
import pro.capture.screenshot.databinding.SegmentDropdownItemBinding;
import pro.capture.screenshot.pay.R;

public class EditSaveDialog extends AlertDialog
    implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener,
    PurchaseDialog.PurchaseCallback {

  /**
   * Suffix used in two key forms: shouldShowHint reads key + "_" + suffix, and onClick writes
   * prefix + "_" + suffix through prefixedKey. The two match when the caller passes this dialog's
   * prefix as the key.
   */
  private static final String PREF_POSTFIX = "e_s_n_show";

  public final DialogEditSaveBinding binding;
  public final FragmentManager fragmentManager;
  public final String prefix;

  public final SaveListener listener;
  public final SegmentAdapter numberAdapter;
  public final SegmentAdapter labelAdapter;
  public final SegmentAdapter positionAdapter;

  public EditSaveDialog(Context context, String prefix, FragmentManager fm,
                        SaveListener l) {
    super(context);

    listener = l;
    this.prefix = prefix;
    fragmentManager = fm;
    LayoutInflater inflater = LayoutInflater.from(context);

    binding = DataBindingUtil.inflate(inflater, R.layout.bd, null, false);
    AppCompatSpinner cropSpinner = binding.cropSpinner;
    AppCompatSpinner numberSpinner = binding.numberSpinner;
    AppCompatSpinner labelSpinner = binding.labelSpinner;

    // A 120dp width converted to pixels, shared by all three spinner dropdowns.
    final int dropdownWidth = ScreenUtils.dpToPx(120f);

    // Wider screens unlock more sizes; pro unlocks all of them
    final int defaultLockedCount;
    if (!AppInfo.isPro()) {
      int screenWidth = ScreenUtils.getScreenWidth();
      // Worked values: a 1080px-wide screen gives 5, so index 5 onward is locked; 2048px gives 6;
      // 2560px or wider gives 7. The -1 used for pro means nothing is locked, because isLocked
      // requires a non-negative start.
      defaultLockedCount = 5 + ((screenWidth >= 2048) ? 1 : 0)
          + ((screenWidth >= 2560) ? 1 : 0);
    }
    else {
      defaultLockedCount = -1;
    }

    // While this preference is true (its default), the size adapter uses the custom row layout
    // with a label view, which getView shows on position 0. After onSpinnerClicked clears the
    // preference, later dialogs use the plain spinner item with no label.
    if (PrefUtils.getBoolean("n_s_s", true)) {
      positionAdapter = new SegmentAdapter(context, R.id.ui, R.id.uh,
          R.array.e, R.layout.ai, defaultLockedCount);
    }
    else {
      positionAdapter = new SegmentAdapter(context, 0, 0,
          R.array.e, android.R.layout.simple_spinner_item, defaultLockedCount);
    }

    // The overridden setDropDownViewResource also records the layout that getDropDownView inflates
    // through data binding, so it must be called before the dropdown first opens.
    positionAdapter.setDropDownViewResource(R.layout.g3);
    cropSpinner.setAdapter(positionAdapter);
    cropSpinner.setDropDownWidth(dropdownWidth);
    cropSpinner.setOnItemSelectedListener(this);

    numberAdapter = new SegmentAdapter(context, 0, 0, R.array.b,
        android.R.layout.simple_spinner_item, -1);
    numberAdapter.setDropDownViewResource(R.layout.g3);
    numberSpinner.setAdapter(numberAdapter);
    numberSpinner.setDropDownWidth(dropdownWidth);
    numberSpinner.setOnItemSelectedListener(this);

    labelAdapter = new SegmentAdapter(context, 0, 0, R.array.a,
        android.R.layout.simple_spinner_item, -1);
    labelAdapter.setDropDownViewResource(R.layout.g3);
    labelSpinner.setAdapter(labelAdapter);
    labelSpinner.setDropDownWidth(dropdownWidth);
    labelSpinner.setOnItemSelectedListener(this);

    // Only the size row goes through onSpinnerClicked, which hides and retires the label before
    // opening the list. The other two rows just open their spinner.
    binding.cropRow.setOnClickListener((view) -> {
      onSpinnerClicked(cropSpinner, view);
    });
    binding.labelRow.setOnClickListener((view) -> labelSpinner.performClick());
    binding.numberRow.setOnClickListener((view) -> numberSpinner.performClick());

    setView(binding.getRoot());

    // Routes the positive button to this dialog's onClick.
    setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
  }

  @Override public void show() {
    int quality = ConfigUtil.getExportSize();
    int jpeg = ConfigUtil.getExportQuality();
    String format = ConfigUtil.getExportFormat();

    // A stored size of 0 maps to the first entry; otherwise the entry is found by its text, e.g.
    // 1080 is looked up as "1080P". This is the format selectedCount reverses by dropping the last
    // character.
    int newPosition = quality == 0 ? 0 : positionAdapter.getPosition(String.valueOf(quality) + 'P');
    // A stored size that now falls in the locked range is reset to the first entry, and 0 is
    // written back to the config so the two stay in step.
    if (!AppInfo.isPro() && positionAdapter.isLocked(newPosition)) {
      newPosition = 0;
      ConfigUtil.setExportSize(0);
    }

    binding.cropSpinner.setSelection(newPosition);
    binding.numberSpinner.setSelection(numberAdapter.getPosition(String.valueOf(jpeg)));
    binding.labelSpinner.setSelection(labelAdapter.getPosition(format));

    // Selections are applied before the dialog is shown.
    super.show();
  }

  /**
   * Returns true until a true flag has been saved under the suffixed key. The default of false
   * means the hint is shown on first use.
   */
  public static boolean shouldShowHint(String key) {
    return !PrefUtils.getBoolean(key + "_" + PREF_POSTFIX, false);
  }

  public final String prefixedKey(String key) {
    return this.prefix + "_" + key;
  }

  public final void showConfirmDialog() {
    PurchaseDialog.newInstanceWithFlag(this.prefix, true, this)
        .show(fragmentManager, PurchaseDialog.TAG);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override public void onItemSelected(AdapterView<?> parent,
                                       View view, int i, long l) {
    // Handles only the spinner with this id; selections in the other spinners are ignored here. A
    // locked index unchecks and disables the don't-ask checkbox before the purchase dialog opens.
    if (parent.getId() == R.id.tk) {
      if (positionAdapter.isLocked(i)) {
        binding.dontAskCheckBox.setChecked(false);
        binding.dontAskCheckBox.setEnabled(false);
        showConfirmDialog();
      }
      else {
        binding.dontAskCheckBox.setEnabled(true);
      }
    }
  }

  /**
   * The listener receives the current selections before the don't-ask state is persisted under the
   * prefixed key.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    if (listener != null) {
      listener.onSaved(selectedCount(), selectedNumber(),
          selectedLabel(), isDontAskChecked());
    }

    PrefUtils.putBoolean(prefixedKey(PREF_POSTFIX), isDontAskChecked());
  }

  /**
   * There are three outcomes. If the user is now pro, all sizes are unlocked. Otherwise, if the
   * current size is still locked, a null reward reverts the selection to the first entry, and a
   * non-null reward replaces the hint text; in both cases the checkbox is unchecked and disabled.
   * If the current size is not locked, nothing changes.
   */
  @Override public void onResult(com.google.android.gms.ads.rewarded.RewardItem reward) {
    if (AppInfo.isPro()) {
      positionAdapter.setLockedFrom(-1);
      positionAdapter.notifyDataSetChanged();
    }
    else {
      int position = binding.cropSpinner.getSelectedItemPosition();
      if (positionAdapter.isLocked(position)) {
        if (reward == null) {
          binding.cropSpinner.setSelection(0);
        }
        else {
          positionAdapter.setHintText(getContext().getString(R.string.al2));
          positionAdapter.notifyDataSetChanged();
        }
        binding.dontAskCheckBox.setChecked(false);
        binding.dontAskCheckBox.setEnabled(false);
      }
    }
  }

  public final String selectedLabel() {
    return binding.labelSpinner.getSelectedItem().toString();
  }

  public final int selectedNumber() {
    return Integer.parseInt(binding.numberSpinner.getSelectedItem().toString());
  }

  /**
   * The first entry, or no selection, yields 0. Any other entry has its last character stripped
   * and the rest is parsed, e.g. "1440P" gives 1440.
   */
  public final int selectedCount() {
    int position = binding.cropSpinner.getSelectedItemPosition();
    String selectedItem = binding.cropSpinner.getSelectedItem().toString();
    if (position <= 0) {
      return 0;
    }

    int end = selectedItem.length() - 1;
    return Integer.parseInt(selectedItem.substring(0, end));
  }

  public final boolean isDontAskChecked() {
    return binding.dontAskCheckBox.isChecked();
  }

  /**
   * The label view exists only when the custom row layout is in use. Hiding it, clearing the
   * preference and telling the adapter keeps it hidden both in later getView calls and in future
   * dialogs.
   */
  private void onSpinnerClicked(AppCompatSpinner spinner, View view) {
    View labelView = spinner.findViewById(R.id.uh);
    if (labelView != null) {
      labelView.setVisibility(View.GONE);
      PrefUtils.putBoolean("n_s_s", false);
      positionAdapter.setLabelVisible(false);
    }
    spinner.performClick();
  }

  public interface SaveListener {
    void onSaved(int imageSizePx, int jpegQuality, String label, boolean dontShowAgain);
  }

  /**
   * An ArrayAdapter over a text array resource. Positions from lockedFrom onward count as locked,
   * every dropdown row is bound with the label, the locked flag and the shared hint text, and the
   * closed view can show an extra label on position 0.
   */
  public static class SegmentAdapter extends ArrayAdapter<CharSequence> {

    public final int labelId;

    public int dropDownLayout;
    public int lockedFrom;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already
     * available here.
     */
    public String hintText = getContext().getString(R.string.bdp);
    public boolean labelVisible;

    public SegmentAdapter(Context context, int resource, int labelId,
                          int textArrayResId, int layoutId, int lockedFromIdx) {
      super(context, layoutId, resource, Arrays.asList(context.getResources()
          .getTextArray(textArrayResId)));
      this.labelId = labelId;
      this.labelVisible = labelId != 0;
      // A start index at or past the item count becomes -1, e.g. 6 items with a start of 7 means
      // nothing is locked.
      this.lockedFrom = lockedFromIdx >= getCount() ? -1 : lockedFromIdx;
    }

    /**
     * A negative start disables locking. With a start of 5, positions 5 and above are locked and 0
     * to 4 are not.
     */
    public boolean isLocked(int position) {
      return this.lockedFrom >= 0 && position >= this.lockedFrom;
    }

    public void setHintText(String hintText) {
      this.hintText = hintText;
    }

    public void setLockedFrom(int lockedFrom) {
      this.lockedFrom = lockedFrom;
    }

    public void setLabelVisible(boolean labelVisible) {
      this.labelVisible = labelVisible;
    }

    /**
     * Recycled rows reuse the binding attached to convertView instead of inflating again. The hint
     * value is only set when hintText is non-null.
     */
    @Override public View getDropDownView(int position,
                                          View convertView,
                                          ViewGroup parent) {
      SegmentDropdownItemBinding binding;
      if (convertView == null) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, this.dropDownLayout,
            parent, false);
      }
      else {
        binding = DataBindingUtil.getBinding(convertView);
      }
      binding.setLabel(getItem(position));
      binding.setSelected(isLocked(position));
      if (hintText != null) {
        binding.setValue(hintText);
      }
      return binding.getRoot();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      // A labelId of 0 means the plain layout is in use, so there is no label to toggle.
      if (this.labelId != 0) {
        View label = view.findViewById(this.labelId);
        if (label != null) {
          if (position == 0 && this.labelVisible) {
            label.setVisibility(View.VISIBLE);
          }
          else {
            label.setVisibility(View.GONE);
          }
        }
      }
      return view;
    }

    @Override public void setDropDownViewResource(int resource) {
      super.setDropDownViewResource(resource);
      // Keeps the layout id for getDropDownView, which inflates it itself rather than using the
      // superclass's copy.
      this.dropDownLayout = resource;
    }
  }
}
