/*
 * Makes a preference category behave like a radio group: at most one TwoStatePreference child is
 * checked, and the key of that child is stored as this category's own string value.
 * onSetInitialValue loads the stored key, notifyHierarchyChanged routes every child's change
 * listener to this group and checks the child with that key, and onPreferenceChange turns a child
 * being checked into a group-wide update that unchecks the others.
 */
package com.bravolia.module.kernel.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import kotlin.jvm.internal.Intrinsics;

public final class CheckStateGroupPreference extends PreferenceCategory implements Preference.OnPreferenceChangeListener {

    public CheckStateGroupPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyHierarchyChanged() {
        super.notifyHierarchyChanged();
        // Runs on every hierarchy change so children added later also report to the group.
        for (int i = 0; i < getPreferenceCount(); i++) {
            getPreference(i).setOnPreferenceChangeListener(this);
        }
        // With no stored or default key, nothing is checked.
        if (defaultKey == null) {
            return;
        }
        Preference pref = findPreference(defaultKey);
        updateCheckedStates(pref, false);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // A checked toggle is handled by the group, and false vetoes the child's own write;
        // unchecking and other children pass through unchanged.
        if (preference instanceof TwoStatePreference && Intrinsics.areEqual(value, Boolean.TRUE)) {
             updateCheckedStates(preference, true);
             return false;
         }
         return true;
    }

    public final void updateCheckedStates(Preference pref, boolean persist) {
        int count = getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference p = getPreference(i);
            if (p instanceof TwoStatePreference) {
                boolean equality = Intrinsics.areEqual(p ,pref);
                TwoStatePreference c = (TwoStatePreference) p;
                c.setChecked(equality);
                // The key is persisted only for the chosen child, and only if this category's
                // change listener accepts it.
                if (equality && persist && callChangeListener(c.getKey())) {
                    persistString(c.getKey());
                }
            }
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a == null ? null : a.getString(index);
    }

    public String defaultKey;

    @Override
    public void onSetInitialValue(Object defaultValue) {
        // Stored value wins; the XML default is used only when nothing has been stored yet.
        defaultKey = getPersistedString((String) defaultValue);
    }
}
