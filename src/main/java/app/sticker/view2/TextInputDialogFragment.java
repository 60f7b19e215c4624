/*
 * Shows a full-screen bottom-sheet dialog for editing one line of sticker text, starting from the
 * text passed to newInstance. onCreateDialog adds a show listener that focuses the field and opens
 * the keyboard 100 ms after the dialog appears. createContentView fills the field through
 * bindViews and wires the watcher and click handlers. afterTextChanged shows or hides the right
 * icon as the text becomes non-empty or empty. A click hands the result to the ViewCallback, and
 * the pre-IME back handler closes the dialog directly.
 */
package app.sticker.view2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolia.module.kernel.viewbind.ViewBindingLazy;

import app.drawable.BottomSheetFragment;
import app.misc.AppMiscUtil;
import app.ui.callback.ViewCallback;
import app.util.KeyboardUtil;

import kotlin.jvm.JvmClassMappingKt;

import pro.capture.screenshot.databinding.FragmentTextInputBinding;
import pro.capture.screenshot.pay.R;

public class TextInputDialogFragment extends BottomSheetFragment implements View.OnClickListener,
        TextWatcher {

    public static final String TAG = AppMiscUtil.getClassName(TextInputDialogFragment.class);

    /**
     * text and listener are set on fields, not put in an arguments Bundle, so they exist only on
     * this instance. The bitmap and color parameters are not stored.
     */
    public static TextInputDialogFragment newInstance(String text,
                                                      Bitmap bitmap,
                                                      int color,
                                                      ViewCallback listener) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        fragment.text = text;
        fragment.listener = listener;
        return fragment;
    }

    public String text;

    public ViewCallback listener;

    /**
     * Every view access below goes through binding.getValue(): in createContentView, the text
     * watcher, the click handler and the delayed focus call.
     */
    public ViewBindingLazy<FragmentTextInputBinding> binding =
            new ViewBindingLazy<FragmentTextInputBinding>(JvmClassMappingKt.getKotlinClass(FragmentTextInputBinding.class), this,
                    kotlin.LazyKt.lazy(this::getViewLifecycleOwner));

    /**
     * Back is handled before the keyboard sees it. A first DOWN starts tracking and is consumed.
     * UP finishes tracking and calls dismissAllowingStateLoss. Repeated DOWNs and other keys return false.
     */
    private boolean handleKeyEvent(View v, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                    keyEvent.getRepeatCount() == 0) {
                v.getKeyDispatcherState().startTracking(keyEvent, this);
                return true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                v.getKeyDispatcherState().handleUpEvent(keyEvent);
                dismissAllowingStateLoss();
                return true;
            }
        }
        return false;
    }

    /**
     * Focus is requested before the keyboard is shown, so the keyboard opens for inputText.
     */
    private void focusInput() {
        binding.getValue().inputText.requestFocus();
        KeyboardUtil.showKeyboard(binding.getValue().inputText);
    }

    private void onDialogShown(DialogInterface dialogInterface) {
        // postDelayed runs focusInput on the view's thread 100 ms after the show callback, not
        // inside it.
        binding.getValue().inputText.postDelayed(() -> {
            focusInput();
        }, 100);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Text and listeners are set before the root view is returned to the dialog.
        bindViews(binding.getValue());
        return binding.getValue().getRoot();
    }

    public void bindViews(FragmentTextInputBinding binding) {
        // With text "Hi" the field shows "Hi" and the selection is 2, so the cursor sits at the
        // end. With null or "" the field is cleared and the right icon is hidden.
        if (!TextUtils.isEmpty(text)) {
            binding.inputText.setText(text);
            binding.inputText.setSelection(text.length());
        } else {
            binding.inputText.setText("");
            // 初始化设置隐藏
            binding.rightIcon.setVisibility(View.INVISIBLE);
        }
        // The watcher is added after the initial setText, so filling the field above does not go
        // through afterTextChanged. For empty text, the icon state is set directly in the else
        // branch.
        binding.inputText.addTextChangedListener(this);
        binding.rightIcon.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);

        // Back presses are routed to handleKeyEvent before the input method can consume them.
        binding.inputText.setOnKeyEventPreImeListener(this::handleKeyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.ll);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the show listener set in onCreateDialog, whose lambda refers back to this fragment.
            dialog.setOnShowListener(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable text) {
        // The visibility rule matches bindViews: empty text hides rightIcon, and any character
        // shows it.
        if (text != null) {
            if (TextUtils.isEmpty(text.toString())) {
                binding.getValue().rightIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.getValue().rightIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // x9 sends the current text under id xc, and x5 reports status for xc. Every click,
        // matched or not, then calls dismiss. listener must be set.
        if (v.getId() == R.id.x9) {
            // The text is read from the field at click time, so it reflects every edit made so
            // far.
            listener.notifyChanged(R.id.xc, binding.getValue().inputText.getText().toString());
        } else if (v.getId() == R.id.x5) {
            listener.onStatus(R.id.xc);
        }
        // Unlike the back-key path, which uses dismissAllowingStateLoss, this uses dismiss.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes from the superclass, and only its show listener is added here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(di -> onDialogShown(di));
        return dialog;
    }
}
