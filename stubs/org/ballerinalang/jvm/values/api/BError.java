// Stand-in for the language runtime's error value base (org.ballerinalang.jvm.values.api), written for this project.
package org.ballerinalang.jvm.values.api;

/**
 * An error value of the language. It is unchecked, so a panic is thrown as one.
 */
public abstract class BError extends RuntimeException {
    /**
     * Creates the error with its message and the error that caused it, or null.
     */
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
