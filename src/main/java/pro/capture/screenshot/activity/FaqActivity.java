/*
 * The activity fills its list from createItems and shows it through a MultiTypeAdapter, with one
 * data-bound row per QuestionItem. Each row reports clicks back to this activity. The click
 * handler flips the item's expanded flag.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.BaseBindingActivity;
import app.model.QuestionItem;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;
import app.ui.binding.OnItemClickListener;
import app.util.ResUtils;

import pro.capture.screenshot.databinding.ActivityFaqBinding;
import pro.capture.screenshot.databinding.ItemFaqBinding;
import pro.capture.screenshot.pay.R;

/**
 * Questions and answers about capturing; tapping a question shows or hides its answers.
 */
public class FaqActivity extends BaseBindingActivity<ActivityFaqBinding> implements OnItemClickListener {
    /**
     * The static launcher starts this screen from any context.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * The adapter shows this list directly.
     */
    public final List<QuestionItem> items = new ArrayList<>();

    /**
     * Builds the list from the question strings and the answer arrays that share their index.
     */
    public static List<QuestionItem> createItems() {
        String[] questions = ResUtils.getStringArray(R.array.faq_questions);
        // Answer arrays are matched to questions by their index in this array.
        int[] answers = {R.array.faq_answers_0, R.array.faq_answers_1, R.array.faq_answers_2,
                R.array.faq_answers_3};
        List<QuestionItem> list = new ArrayList<>(questions.length);
        // The loop stops at the shorter of the two arrays. With 5 questions and these 4 answer
        // arrays, 4 items are built and the fifth question is dropped.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            list.add(new QuestionItem(questions[i], Arrays.asList(ResUtils.getStringArray(answers[i]))));
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.capture_faq);

        // The list starts empty on each new activity instance, so items are not duplicated after a
        // recreation.
        items.addAll(createItems());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(QuestionItem.class, new BindingAdapter<QuestionItem>(this, this, ItemFaqBinding.class) {
            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder<QuestionItem> holder, @NonNull QuestionItem item) {
                // The base class binds the item first, and then this activity is set on the row.
                super.onBindViewHolder(holder, item);
                // variable 19 of item_faq is its click listener
                holder.getBinding().setVariable(19, FaqActivity.this);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(@NonNull View v, @NonNull Object data) {
        if (data instanceof QuestionItem) {
            QuestionItem item = (QuestionItem) data;
            // A null value counts as collapsed, so the first tap expands the answers.
            item.isExpanded().setValue(!Boolean.TRUE.equals(item.isExpanded().getValue()));
        }
    }

    public static final class Launcher {
        public void start(Context context) {
            Intent starter = new Intent(context, FaqActivity.class);
            // Starting from a non-activity context needs NEW_TASK; an activity starts it in its
            // own task.
            if (!(context instanceof android.app.Activity)) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        }
    }
}
