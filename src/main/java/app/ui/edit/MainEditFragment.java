/*
 * Main edit panel. It lists seven top-level tools as icon-text items and ties each item's enable
 * signal to two observable flags on the ExtendedTextBuilder. onViewCreated gives every item a
 * derived ObservableBoolean, then registers one callback on both flags that re-notifies all of
 * them, so a change to either flag makes bound views re-read get(). onDestroyView unregisters that
 * callback before the parent tears down the view.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.glyph.table.GlyphCode;
import app.model.IconTextItem;
import app.model.ListItem;
import app.ui.builder.ExtendedTextBuilder;
import app.ui.callback.LifecycleCallback;
import app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.FragmentMainEditBinding;
import pro.capture.screenshot.mvp.presenter.MainEditPresenter;
import pro.capture.screenshot.pay.R;

public class MainEditFragment
    extends EditBaseFragment<FragmentMainEditBinding, MainEditPresenter> {

  public LifecycleCallback model;
  public ExtendedTextBuilder callbacks;

  /**
   * Held so onDestroyView can remove exactly the callback registered in onViewCreated; null when
   * none is registered.
   */
  private Observable.OnPropertyChangedCallback flagCallback;

  public MainEditFragment(LifecycleCallback model, ExtendedTextBuilder callbacks) {
    this.model = model;
    this.callbacks = callbacks;
  }

  public static MainEditFragment newInstance(LifecycleCallback model,
      ExtendedTextBuilder callbacks) {
    return new MainEditFragment(model, callbacks);
  }

  /**
   * Static accessor through which the anonymous signals reach callbacks.
   */
  public static ExtendedTextBuilder getCallbacks(MainEditFragment fragment) {
    return fragment.callbacks;
  }

  /**
   * Builds a fresh list on each call, in display order. Only the R.id.mg and R.id.ma items take an
   * extra boolean, read from preferences and defaulting to true when the key is unset.
   */
  public List<ListItem> createItems() {
    List<ListItem> items = new ArrayList<>();

    ListItem cropBtn =
        new IconTextItem(R.id.m5, GlyphCode.GlyphKind.gmd_crop.getCode(), getString(R.string.a6));
    cropBtn.setSelectable(false);
    items.add(cropBtn);

    ListItem wmTextView =
        new IconTextItem(R.id.mg, GlyphCode.GlyphKind.gmd_title.getCode(), getString(R.string.b2),
            PrefUtils.getBoolean("n_t_f_62", true));
    wmTextView.setSelectable(false);
    items.add(wmTextView);

    ListItem stickerBtn =
        new IconTextItem(R.id.mf, GlyphCode.GlyphKind.gmd_insert_emoticon.getCode(), getString(R.string.b0));
    stickerBtn.setSelectable(false);
    items.add(stickerBtn);

    ListItem overlayBtn =
        new IconTextItem(R.id.m_, GlyphCode.GlyphKind.gmd_gradient.getCode(), getString(R.string.ab));
    overlayBtn.setSelectable(false);
    items.add(overlayBtn);

    ListItem markBtn =
        new IconTextItem(R.id.md, GlyphCode.GlyphKind.gmd_brush.getCode(), getString(R.string.ax));
    markBtn.setSelectable(false);
    items.add(markBtn);

    ListItem vignetteBtn =
        new IconTextItem(R.id.me, GlyphCode.GlyphKind.gmd_vignette.getCode(), getString(R.string.az));
    vignetteBtn.setSelectable(false);
    items.add(vignetteBtn);

    ListItem addPic =
        new IconTextItem(R.id.ma, GlyphCode.GlyphKind.gmd_add_a_photo.getCode(), getString(R.string.ad),
            PrefUtils.getBoolean("n_ad_f", true));
    addPic.setSelectable(false);
    items.add(addPic);

    return items;
  }

  @Override
  public MainEditPresenter createPresenter() {
    return new MainEditPresenter(model, callbacks);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    List<ListItem> items = createItems();
    // Collected so the shared callback can notify every signal; the list lives as long as the
    // callback holds it.
    final List<ObservableBoolean> signals = new ArrayList<>();
    for (ListItem item : items) {
      // Enabled while the secondary flag is set and the primary one is not.
      ObservableBoolean signal = new ObservableBoolean() {

        // The flag callback below makes a change to either flag notify observers, and get recomputes.
        // Secondary true with primary false gives true; any other pair gives false.
        @Override
        public boolean get() {
          return getCallbacks(MainEditFragment.this).secondary.get()
              && !getCallbacks(MainEditFragment.this).primary.get();
        }
      };
      item.enableSignal = signal;
      signals.add(signal);
    }
    flagCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // notifyChange carries no value; observers call get() again, which reads both flags at
        // that moment. For example, with secondary true, primary changing to true turns every
        // signal from true to false.
        for (ObservableBoolean signal : signals) {
          signal.notifyChange();
        }
      }
    };
    // The same callback instance is registered on both flags, so the single removal pair in
    // onDestroyView undoes it.
    callbacks.secondary.addOnPropertyChangedCallback(flagCallback);
    callbacks.primary.addOnPropertyChangedCallback(flagCallback);
    // Items get their signals before they are handed to the view, so the view sees them from the
    // start.
    binding.selectView.setItems(items);
    binding.selectView.setPresenter(presenter);
  }

  @Override
  public void onDestroyView() {
    // The null check stops a second call, or a call without onViewCreated, from touching the
    // flags. Unregistering before super means the flags no longer hold this fragment's signals.
    if (flagCallback != null) {
      callbacks.secondary.removeOnPropertyChangedCallback(flagCallback);
      callbacks.primary.removeOnPropertyChangedCallback(flagCallback);
      flagCallback = null;
    }
    super.onDestroyView();
  }
}
