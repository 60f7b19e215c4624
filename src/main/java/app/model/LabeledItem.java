/*
 * Pairs a numeric code with a text label.
 */
package app.model;

public class LabeledItem {
    public int code;
    public String label;

    public LabeledItem(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
