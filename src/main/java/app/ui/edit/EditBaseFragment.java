/*
 * Shared base for the edit panels. Once the parent builds the view, it binds the presenter's model
 * into the layout. Its helpers find, show and remove fragments through the activity's fragment
 * manager. Shown fragments go into the overlay container R.id.i2, tagged by class name, and both
 * removal paths then call onOverlayRemoved. Each helper does nothing, or finds nothing, when there
 * is no activity or the activity is finishing.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.misc.AppMiscUtil;

import pro.capture.screenshot.mvp.presenter.EditPresenter;
import pro.capture.screenshot.pay.R;

public abstract class EditBaseFragment<T extends ViewDataBinding, P extends EditPresenter>
    extends BaseBindingFragment<T, P> {

  @Override public View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = super.createContentView(inflater, container, savedInstanceState);
    // With no presenter there is no model to bind, so the layout variable is left unset.
    if (presenter != null) {
      // 21 is the binding variable id of the presenter's model
      binding.setVariable(21, presenter.model);
    }
    return rootView;
  }

  /**
   * Returns true only when a fragment with that tag was found and its removal committed;
   * TextStyleFragment reads false as the cue to show a new panel.
   */
  public boolean removeFragmentByTag(String fragmentTag) {
    Fragment fragment = findFragmentByTag(fragmentTag);
    if (fragment != null) {
      removeFragment(fragment);
      return true;
    }
    return false;
  }

  public Fragment findFragmentByTag(String fragmentTag) {
    FragmentActivity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      return activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
    return null;
  }

  public boolean hasOverlayFragment() {
    FragmentActivity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      return activity.getSupportFragmentManager().findFragmentById(R.id.i2) != null;
    }
    return false;
  }

  public void removeOverlayFragment() {
    FragmentActivity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.i2);
      if (fragment != null) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        // commit only schedules the removal, so this hook runs before the fragment has actually
        // left the manager.
        onOverlayRemoved();
      }
    }
  }

  // Called after an overlay fragment has been removed; subclasses may react to it.
  public void onOverlayRemoved() {

  }

  /**
   * Removes any given fragment, not only one in the overlay container, yet still fires
   * onOverlayRemoved; a null fragment is ignored.
   */
  public void removeFragment(Fragment fragment) {
    FragmentActivity activity = getActivity();
    if (activity != null && !activity.isFinishing() && fragment != null) {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.remove(fragment);
      transaction.commit();
      onOverlayRemoved();
    }
  }

  public void showFragment(Fragment fragment) {
    FragmentActivity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      // replace drops whatever the container held, so one overlay is shown at a time. The
      // class-name tag equals the TAG constants built with AppMiscUtil.getClassName, which is how
      // removeFragmentByTag finds it later.
      transaction.replace(R.id.i2, fragment, AppMiscUtil.getClassName(fragment.getClass()));
      transaction.commit();
    }
  }
}
