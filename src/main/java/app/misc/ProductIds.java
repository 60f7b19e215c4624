/*
 * Lists the billing product ids: one lifetime product and two subscriptions.
 */
package app.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProductIds {
    public static final String[] lifetimeProductIds = new String[]{
            "pro_life_time"};
    public static final String[] subscriptionProductIds = new String[]{
            "pro_monthly_v1",
            "pro_yearly"};

    public static List<String> getProductIds() {
        final List<String> lifetimeIds = Arrays.asList(lifetimeProductIds);
        final List<String> subscriptionIds = Arrays.asList(subscriptionProductIds);
        // An anonymous ArrayList subclass filled by its instance initializer, so each call returns
        // a new mutable list with lifetime ids before subscriptions, and changing it leaves the
        // arrays untouched.
        ArrayList<String> productIds = new ArrayList<String>() {
            {
                addAll(lifetimeIds);
                addAll(subscriptionIds);
            }
        };
        return productIds;
    }
}
