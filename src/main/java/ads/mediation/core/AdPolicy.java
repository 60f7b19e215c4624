package ads.mediation.core;

import android.annotation.SuppressLint;

import androidx.core.util.Preconditions;

import app.util.AppInfo;

/**
 * Decides whether ads may appear. minLevel and maxLevel are stored but isAllowed does not read
 * them.
 */
public class AdPolicy {
    public int minLevel;
    public int maxLevel;
    public String label;
    public AdPolicyCondition condition;

    public interface AdPolicyCondition {
        boolean isMet();
    }

    private AdPolicy(int minLevel, int maxLevel, String label, AdPolicyCondition condition) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.label = label;
        this.condition = condition;
    }

    public boolean isAllowed() {
        // A premium user is always refused, whatever the condition says.
        if (!AppInfo.isPremium()) {
            // Without a condition the policy always allows non-premium users.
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
        public int minLevel;
        public int maxLevel;
        public String label;
        public AdPolicyCondition condition;

        public AdPolicyBuilder withMinLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        public AdPolicyBuilder withMaxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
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
            // label != null is passed to the precondition check. minLevel, maxLevel and condition
            // are not checked.
            Preconditions.checkState(label != null);
            return new AdPolicy(minLevel, maxLevel, label, condition);
        }
    }
}
