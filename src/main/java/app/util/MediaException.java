/*
 * Checked exception that carries only a message about a media operation.
 */
package app.util;

public final class MediaException extends Exception {
  public MediaException(String message) {
    super(message);
  }
}
