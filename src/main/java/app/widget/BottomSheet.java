/*
 * The Builder gathers an optional colour and three optional listeners, and build() hands the
 * Builder itself to the constructor, which inflates bottom_sheet_rate and ties each of its three
 * buttons to one listener. Every listener receives the sheet itself, so it can close or keep it.
 * The click handlers read the Builder's public fields at click time, so a listener set on the
 * Builder after build() still takes effect.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import pro.capture.screenshot.pay.R;

/**
 * Bottom sheet that asks for a rating: rate, send feedback text, or later. The listeners decide
 * whether the sheet closes.
 */
public class BottomSheet extends BottomSheetDialog {

    public interface OnRateListener {
        void onRate(BottomSheet sheet);
    }

    public interface OnFeedbackListener {
        void onFeedback(BottomSheet sheet, String feedback);
    }

    public interface OnLaterListener {
        void onLater(BottomSheet sheet);
    }

    /**
     * The builder is kept by the click handlers rather than copied; its activity is the context
     * given to super.
     */
    public BottomSheet(Activity activity, Builder builder) {
        super(activity);
        View content = getLayoutInflater().inflate(R.layout.bottom_sheet_rate, null);
        setContentView(content);
        Button rateButton = content.findViewById(R.id.bottom_sheet_rate);
        Button sendButton = content.findViewById(R.id.bottom_sheet_send);
        Button laterButton = content.findViewById(R.id.bottom_sheet_later);
        EditText feedbackText = content.findViewById(R.id.bottom_sheet_feedback);
        // 0 is the Builder's default and means no colour, so the layout's own header and button
        // colours stay; fully transparent black, whose value is 0, therefore cannot be picked.
        if (builder.color != 0) {
            content.findViewById(R.id.bottom_sheet_header).setBackgroundColor(builder.color);
            rateButton.setBackgroundColor(builder.color);
            // white on the colour, as the header's text
            rateButton.setTextColor(Color.WHITE);
        }
        // With no rate listener the click does nothing.
        rateButton.setOnClickListener(v -> {
            if (builder.rateListener != null) {
                builder.rateListener.onRate(this);
            }
        });
        // An empty text sends nothing.
        sendButton.setOnClickListener(v -> {
            // Trimmed, so text of only spaces counts as empty; the listener gets the trimmed text,
            // not what was typed.
            String feedback = feedbackText.getText().toString().trim();
            if (!TextUtils.isEmpty(feedback) && builder.feedbackListener != null) {
                builder.feedbackListener.onFeedback(this, feedback);
            }
        });
        // With no later listener the click does nothing.
        laterButton.setOnClickListener(v -> {
            if (builder.laterListener != null) {
                builder.laterListener.onLater(this);
            }
        });
    }

    /**
     * Each setter returns this for chaining; unset listeners stay null and unset colour stays 0.
     */
    public static class Builder {
        public final Activity activity;
        public int color;
        public OnRateListener rateListener;
        public OnFeedbackListener feedbackListener;
        public OnLaterListener laterListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setOnRateListener(OnRateListener listener) {
            this.rateListener = listener;
            return this;
        }

        public Builder setOnFeedbackListener(OnFeedbackListener listener) {
            this.feedbackListener = listener;
            return this;
        }

        public Builder setOnLaterListener(OnLaterListener listener) {
            this.laterListener = listener;
            return this;
        }

        /**
         * Returns a new sheet on each call, not yet shown, so the caller must call show().
         */
        public Dialog build() {
            return new BottomSheet(activity, this);
        }
    }
}
