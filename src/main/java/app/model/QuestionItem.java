/*
 * Holds one question, its answers and an observable expanded flag, and binds itself to a list row.
 */
package app.model;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.Bindable;

import java.util.List;

public final class QuestionItem implements Bindable {
    /**
     * The list passed in is stored as is, not copied, so later changes to the caller's list show
     * up here. The unchecked cast lets a list of any CharSequence subtype be stored.
     */
    public final List<CharSequence> answers;
    public final String question;
    /**
     * Because expansion state lives in a LiveData, observers bound to the row update when it
     * changes; callers may pass a shared instance to keep state across rebinds.
     */
    public final MutableLiveData<Boolean> isExpanded;

    @Override
    public void bind(ViewDataBinding viewBind, androidx.lifecycle.ViewModelStoreOwner store, androidx.lifecycle.LifecycleOwner owner) {
        // Sets this item as binding variable 5, then calls executePendingBindings() on the binding.
        viewBind.setVariable(5, this);
        viewBind.executePendingBindings();
    }

    public final List<CharSequence> getAnswers() {
        return this.answers;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final MutableLiveData<Boolean> isExpanded() {
        return this.isExpanded;
    }

    public QuestionItem(String question, List<? extends CharSequence> answers, MutableLiveData<Boolean> isExpanded) {
        this.question = question;
        this.answers = (List<CharSequence>) answers;
        this.isExpanded = isExpanded;
    }

    /**
     * Starts collapsed, with a fresh LiveData holding FALSE.
     */
    public QuestionItem(String question, List<? extends CharSequence> answers) {
        this(question, answers, new MutableLiveData<>(Boolean.FALSE));
    }

}
