/*
 * Holds the main page's options as bindable values. Many fields are extra names for the same
 * fifteen observables, so a write through one name is seen through all its aliases. Most setters
 * write one observable and return this. setMode and setLevelIndex also derive a display string
 * from resources, and setColorIndex turns an index into an exclusion label. setLevelIndex relies
 * on getLevel to map the stored sensitivity to an array position.
 */
package app.ui.builder;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.text.StringsKt;

import app.screenshot.model.ExcludeMode;
import app.shake.Sensitivity;
import app.util.ResUtils;

import pro.capture.screenshot.pay.R;

public class ShareOptionsBuilder {
  
  public final ObservableBoolean visible = new ObservableBoolean();
  public final ObservableBoolean dark = new ObservableBoolean();
  public final ObservableBoolean compact = new ObservableBoolean();
  public final ObservableBoolean showIcon = new ObservableBoolean();
  public final ObservableBoolean locked = new ObservableBoolean();
  public final ObservableBoolean enabled = new ObservableBoolean();
  public final ObservableBoolean flag = new ObservableBoolean();
  public final ObservableInt level = new ObservableInt();
  public final ObservableInt count = new ObservableInt();
  public final ObservableInt mode = new ObservableInt();
  public final ObservableField<String> excludeLabel = new ObservableField<>();
  public final ObservableField<String> levelName = new ObservableField<>();
  public final ObservableField<String> modeName = new ObservableField<>();
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> subtitle = new ObservableField<>();

  /*
   * The same observables under the names the main page, its presenter and its segment bindings
   * read: visible is the capture state, and while it is set the options are busy.
   */
  public final ObservableBoolean busy = visible;
  public final ObservableBoolean captureSwitch = visible;
  public final ObservableBoolean secondFlag = visible;
  public final ObservableBoolean shakeEnabled = visible;
  public final ObservableBoolean scrollLocked = visible;
  /**
   * Each pair below shares one observable, so setting screenEffect, for example, also sets
   * thirdFlag and compact.
   */
  public final ObservableBoolean screenEffect = compact;
  public final ObservableBoolean thirdFlag = compact;
  public final ObservableBoolean textBorder = dark;
  public final ObservableBoolean extraFlag = dark;
  public final ObservableBoolean enableFlash = showIcon;
  public final ObservableBoolean firstFlag = showIcon;
  public final ObservableBoolean enableSound = locked;
  public final ObservableBoolean revertEnabled = locked;
  public final ObservableBoolean stitchScroll = enabled;
  public final ObservableBoolean scrollChecked = enabled;
  public final ObservableBoolean autoStart = flag;
  /**
   * sensitivity is level, so setting it directly skips setLevelIndex and leaves levelName
   * unchanged.
   */
  public final ObservableInt sensitivity = level;
  public final ObservableInt quality = count;
  /**
   * label and scrollSummary are the strings that setLevelIndex and setMode derive; iconName and
   * prefix are the title and subtitle as given.
   */
  public final ObservableField<String> label = levelName;
  public final ObservableField<String> scrollSummary = modeName;
  public final ObservableField<String> iconName = title;
  public final ObservableField<String> prefix = subtitle;
  
  public int getLevel() {
    // Maps the stored sensitivity value to an array position: HARD gives 0, MEDIUM gives 1, and
    // any other value gives 2.
    int currentLevel = this.level.get();
    if(currentLevel == Sensitivity.HARD.getValue()) {
      return 0;
    }
    if(currentLevel == Sensitivity.MEDIUM.getValue()) {
      return 1;
    }
    return 2;
  }
  
  /**
   * Stores the mode, then picks a resource string. 1 and 2 each have their own string, and any
   * other value, including 0, uses a third.
   */
  public ShareOptionsBuilder setMode(int value) {
    this.mode.set(value);
    // the label is cut before its first opening bracket (ASCII or full-width)
    if(value == 1) {
      // split with limit 0 returns the whole string when neither bracket occurs, so get(0) always
      // has an element. For a label "Auto (slow)", the stored name is "Auto " with its trailing
      // space.
      this.modeName.set(StringsKt.split(ResUtils.getString(R.string.dyz), new String[]{"(", "（"}, true, 0).get(0));
    }
    else if(value == 2) {
      this.modeName.set(StringsKt.split(ResUtils.getString(R.string.dyy), new String[]{"(", "（"}, true, 0).get(0));
    }
    else {
      this.modeName.set(StringsKt.split(ResUtils.getString(R.string.dz0), new String[]{"(", "（"}, true, 0).get(0));
    }
    return this;
  }
  
  /**
   * The stitch scroll mode uses the same mode observable, so it also updates modeName.
   */
  public ShareOptionsBuilder setStitchScrollMode(int value) {
    return setMode(value);
  }

  /**
   * Writes enabled, which stitchScroll and scrollChecked also name.
   */
  public ShareOptionsBuilder setStitchScrollChecked(boolean value) {
    return setEnabled(value);
  }

  public ShareOptionsBuilder setFlag(boolean flag) {
    this.flag.set(flag);
    return this;
  }
  
  public ShareOptionsBuilder setColorIndex(int value) {
    // The index itself is not stored; only the label of the ExcludeMode it selects reaches
    // excludeLabel.
    this.excludeLabel.set(ExcludeMode.fromIndex(value)
        .getLabel());
    return this;
  }
  
  public ShareOptionsBuilder setTitle(String title) {
    this.title.set(title);
    return this;
  }
  
  public ShareOptionsBuilder setSubtitle(String subtitle) {
    this.subtitle.set(subtitle);
    return this;
  }
  
  public ShareOptionsBuilder setCount(int count) {
    this.count.set(count);
    return this;
  }
  
  public ShareOptionsBuilder setVisible(boolean visible) {
    this.visible.set(visible);
    return this;
  }
  
  public ShareOptionsBuilder setLevelIndex(int value) {
    // Order matters: level must be set before getLevel runs, because getLevel reads it back. For
    // example, the MEDIUM value yields array item 1 as levelName.
    this.level.set(value);
    this.levelName.set(ResUtils.getArrayItem(R.array.d, getLevel()));
    return this;
  }
  
  public ShareOptionsBuilder setEnabled(boolean value) {
    this.enabled.set(value);
    return this;
  }
  
  public ShareOptionsBuilder setShowIcon(boolean value) {
    this.showIcon.set(value);
    return this;
  }
  
  public ShareOptionsBuilder setLocked(boolean locked) {
    this.locked.set(locked);
    return this;
  }
  
  public ShareOptionsBuilder setDark(boolean dark) {
    this.dark.set(dark);
    return this;
  }
  
  public ShareOptionsBuilder setCompact(boolean compact) {
    this.compact.set(compact);
    return this;
  }
}
