/*
 * Single-argument callback whose accept may throw FileNotFoundException, which a plain Consumer
 * cannot declare.
 */
package app.util;

import java.io.FileNotFoundException;

public interface ThrowingConsumer<P1> {
    void accept(P1 param) throws FileNotFoundException;
}
