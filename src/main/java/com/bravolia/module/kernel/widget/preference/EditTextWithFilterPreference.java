/*
 * A text preference whose edit field removes a set of reserved characters and emoji as the user
 * types. The constructor registers the preference as its own bind listener, so each time the
 * dialog's EditText is bound, the cursor moves to the end and two input filters are installed. The
 * filters are static functions wrapped in lambdas and run in order, illegal characters first, then
 * emoji.
 */
package com.bravolia.module.kernel.widget.preference;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import kotlin.text.StringsKt;

public final class EditTextWithFilterPreference extends EditTextPreference implements EditTextPreference.OnBindEditTextListener {

    public EditTextWithFilterPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnBindEditTextListener(this);
    }

    @Override
    public void onBindEditText(final EditText editText) {
        if (getText() != null) {
            // Places the cursor after the existing text instead of at the start.
            editText.setSelection(getText().length());
        }
        editText.setFilters(new InputFilter[]{illegalCharFilter, emojiFilter});
    }

    public final InputFilter illegalCharFilter =
            (source, start, end, dest, dstart, dend) ->
                    filterIllegalChars(source, start, end, dest, dstart, dend);

    public final InputFilter emojiFilter =
            (source, start, end, dest, dstart, dend) ->
                    filterEmoji(source, start, end, dest, dstart, dend);

    public static final CharSequence filterIllegalChars(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
        if (source.length() > 0) {
            // Only the last character of the inserted text is checked: pasting "a/" becomes "a",
            // but "/a" passes; null keeps the input as is.
            char originChar = source.charAt(source.length() - 1);
            if (StringsKt.indexOf("|\\?*<\":>+[]/'", originChar, 0, false) > -1) {
                return source.subSequence(0, source.length() - 1);
            }
        }
        return null;
    }

    public static final CharSequence filterEmoji(CharSequence source, int start, int end,
                                            Spanned dest, int dstart, int dend) {
        // Any surrogate (part of a character outside the basic plane) or OTHER_SYMBOL in the
        // inserted range drops the whole insert by returning an empty string.
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE ||
                    type ==  Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }

}
