/*
 * Wraps an int count in a mutable object.
 */
package app.model;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
