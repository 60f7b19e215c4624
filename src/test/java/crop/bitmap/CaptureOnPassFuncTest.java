/*
 * Checks that CaptureOnPassFunc, used as an RxJava map step, returns the very list it receives.
 */
package crop.bitmap;

import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.Single;

/** Native graphics, like every test class that reaches the native library libds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureOnPassFuncTest {

    @Test
    public void passesItsInputThroughTheSaveChain() {
        List<String> items = Arrays.asList("a", "b");
        // assertSame checks identity, so a copy with equal contents would fail.
        List<String> out = Single.just(items).map(new CaptureOnPassFunc<>()).blockingGet();
        assertSame(items, out);
    }
}
