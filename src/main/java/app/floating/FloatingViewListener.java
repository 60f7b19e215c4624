package app.floating;

/**
 * What the floating bubble and the stitch controls ask of the capture service.
 */
public interface FloatingViewListener {

    /**
     * A single tap on the bubble.
     */
    boolean onSingleTap();

    /**
     * A double tap on the bubble.
     */
    boolean onDoubleTap();

    /**
     * The stitch controls ask for one more capture, taken after the given delay.
     */
    void onStitchAdd(int addCount);

    /**
     * The bubble was dropped on the trash.
     */
    void onStopped();
}
