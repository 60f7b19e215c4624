package app.shake;

/**
 * Defines constants for common accelerometer sensitivities.
 */
public enum Sensitivity {
    /**
     * Raw values: setSensitivity scales them by 1.5 and rounds up, but the constructor default
     * uses MEDIUM unscaled.
     */
    LIGHT(9),
    MEDIUM(12),
    HARD(15);

    public int value;

    /**
     * Constructor
     * @param value int
     */
    Sensitivity(int value) {
        this.value = value;
    }

    /**
     * Returns default sensitivity: MEDIUM.
     * @return int
     */
    public static int getDefault() {
        return MEDIUM.getValue();
    }

    /**
     * Returns numeric sensitivity value.
     * @return int
     */
    public int getValue() {
        return value;
    }
}
