/*
 * Calls NativeImageOps.execute with a new CaptureRegion and 0 as a side step, then returns its
 * input unchanged.
 */
package crop.bitmap;

import pro.capture.screenshot.s.t.CaptureRegion;
import pro.capture.screenshot.s.t.NativeImageOps;

public class CaptureOnPassFunc<T> extends BaseTaskFunc<T, T> {

    @Override
    public T process(T source) {
        NativeImageOps.execute(new CaptureRegion(), 0);
        return source;
    }

}
