package iconkit;

import com.mikepenz.iconics.IconicsSize;

/**
 * Icon sizes in dp for {@link IconDrawable}.
 */
public final class SizeFactory {

    private SizeFactory() {
    }

    public static IconicsSize of(int dp) {
        return IconicsSize.dp(dp);
    }
}
