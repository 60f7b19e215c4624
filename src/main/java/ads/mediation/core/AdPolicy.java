/*
 * Gates ad display. isAllowed returns false for premium users and otherwise defers to an optional
 * condition, treating a missing condition as allowed. Instances are made only through
 * AdPolicyBuilder, whose build requires a non-null label.
 */
package ads.mediation.core;

import android.annotation.SuppressLint;

import androidx.core.util.Preconditions;

import app.util.AppInfo;

/**
 * Decides whether ads may appear. width and height are stored but isAllowed does not read
 * them.
 */
public class AdPolicy {
    public int width;
    public int height;
    public String label;
    public AdPolicyCondition condition;

    public interface AdPolicyCondition {
        /**
         * It is re-evaluated on every isAllowed call for non-premium users, so the answer can
         * change from one call to the next.
         */
        boolean isMet();
    }

    /**
     * The constructor is private, so build is the only way to create a policy.
     */
    private AdPolicy(int width, int height, String label, AdPolicyCondition condition) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.condition = condition;
    }

    /**
     * Cases: premium gives false; not premium with no condition gives true; not premium with a met
     * condition gives true; anything else gives false.
     */
    public boolean isAllowed() {
        if (!AppInfo.isPremium()) {
            if (condition == null) {
                return true;
            }
            if (condition.isMet()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static class AdPolicyBuilder {
        public int width;
        public int height;
        public String label;
        public AdPolicyCondition condition;

        public AdPolicyBuilder withWidth(int width) {
            this.width = width;
            return this;
        }

        public AdPolicyBuilder withHeight(int height) {
            this.height = height;
            return this;
        }

        public AdPolicyBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public AdPolicyBuilder withCondition(AdPolicyCondition condition) {
            this.condition = condition;
            return this;
        }

        @SuppressLint("RestrictedApi")
        public AdPolicy build() {
            // label != null is passed to the precondition check. width, height and condition
            // are not checked.
            Preconditions.checkState(label != null);
            return new AdPolicy(width, height, label, condition);
        }
    }
}
