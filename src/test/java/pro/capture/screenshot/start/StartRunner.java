package pro.capture.screenshot.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (profile "start"): does what the launcher and the system do when the app is
 * opened. Robolectric creates the Application named in the manifest; this starts the activity the
 * manifest marks as the launcher's, lets its main looper run, and follows each activity it starts,
 * for a bounded number of hops. It prints the chain and saves each screen as a PNG under
 * target/screens/. Not a test of the normal build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    private static final int MAX_HOPS = 5;
    private static final Duration SETTLE = Duration.ofSeconds(10);
    // the screen of the qualifiers above, in pixels
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // frames at 60 per second as the clock moves, as on a device (a splash screen that keeps
        // itself on screen asks for the next frame on every draw)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        File dir = new File("target/screens");
        dir.mkdirs();
        List<String> chain = new ArrayList<>();
        Intent next = launch;
        for (int hop = 0; next != null && hop < MAX_HOPS; hop++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(SETTLE);
            String name = type.getSimpleName();
            chain.add(name);
            File png = new File(dir, (hop + 1) + "-" + name + ".png");
            save(activity, png);
            System.out.println("start: " + (hop + 1) + ". " + next.getComponent().getClassName() + " -> " + png.getPath());
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // an implicit intent goes where the system would send it; outside this app it ends the chain
                System.out.println("start: " + name + " sent " + next);
                android.content.pm.ResolveInfo target = activity.getPackageManager().resolveActivity(next, 0);
                next = target == null || !activity.getPackageName().equals(target.activityInfo.packageName) ? null
                        : new Intent(next).setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
        }
        System.out.println("start: chain " + String.join(" -> ", chain));
    }

    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
