/*
 * Lists the two edit operations, insert and delete.
 */
package app.model;

public enum EditMode {

    INSERT, DELETE;

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers.
     */
    public static final EditMode[] all() {
        return new EditMode[]{INSERT, DELETE};
    }

}
