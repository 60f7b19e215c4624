/*
 * An EditTextPreference for a file-name prefix. When its dialog binds the EditText, it moves the
 * cursor to the end of the saved text and installs two input filters. One filter strips a
 * forbidden last character from each insertion. The other rejects any insertion that contains
 * surrogate or other-symbol characters, such as emoji.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public class FilePrefixNameEditTextPreference extends EditTextPreference implements EditTextPreference.OnBindEditTextListener {

    /**
     * Checks only the last character of source, ignoring start and end. Example: inserting "a?"
     * returns "a". A null result accepts the input unchanged.
     */
    public static final InputFilter FORBIDDEN_CHAR_FILTER = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
        if (source.length() < 1) {
            return null;
        }
        String forbidden = "|\\?*<\":>+[]/'";
        int lastCharIndex = source.length() - 1;
        return forbidden.indexOf(source.charAt(lastCharIndex)) > -1 ? source.subSequence(0, lastCharIndex) : null;
    };

    /**
     * If any character in start to end is a surrogate or an OTHER_SYMBOL, the whole insertion is
     * replaced with nothing. Emoji arrive as surrogate pairs, so they are dropped.
     */
    public static final InputFilter NON_PRINTABLE_FILTER = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
        int subject = start;
        while (subject < end) {
            int type = Character.getType(source.charAt(subject));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
            ++subject;
        }
        return null;
    };

    public FilePrefixNameEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself means onBindEditText runs each time the dialog's EditText is bound.
        setOnBindEditTextListener(this);
    }

    public static void applyFilters(EditText editText) {
        if (editText != null) {
            // Replaces any filters the EditText already had. FORBIDDEN_CHAR_FILTER runs first, and
            // NON_PRINTABLE_FILTER sees its result.
            editText.setFilters(new InputFilter[] { FORBIDDEN_CHAR_FILTER, NON_PRINTABLE_FILTER });
        }
    }

    @Override
    public void onBindEditText(EditText editText) {
        // When getText() is not null, the cursor moves to its end.
        if (getText() != null) {
            editText.setSelection(getText().length());
        }
        applyFilters(editText);
    }
}
