// Stand-in for the language runtime's error factory (org.ballerinalang.jvm), written for this project.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Creates the runtime's own error values.
 */
public final class BallerinaErrors {
    /**
     * Not instantiated.
     */
    private BallerinaErrors() {
    }

    /**
     * Creates a plain error with the given message and no details.
     */
    public static ErrorValue createError(String message) {
        return new ErrorValue(BTypes.typeError, new BmpStringValue(message), null, null);
    }

    /**
     * Creates the error raised when code runs on a strand whose future was cancelled.
     */
    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }

    /**
     * Creates the error that reports a Java exception escaping a native call.
     */
    public static ErrorValue createInteropError(Throwable t) {
        return createError("error in native call: " + t);
    }

    /**
     * Turns a Java error caught by a trap, such as a stack overflow, into an error value.
     */
    public static ErrorValue trapError(Throwable t) {
        return createError(t instanceof StackOverflowError ? "stack overflow" : t.toString());
    }
}
