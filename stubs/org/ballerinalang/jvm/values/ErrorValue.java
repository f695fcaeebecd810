// Stand-in for the language runtime's error value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

/**
 * An error value: its error type, message and cause. Thrown, it is a panic.
 */
public class ErrorValue extends BError implements RefValue {
    private final BType type;
    private final BString message;

    /**
     * Creates an error of the given error type; cause may be null. The detail map is not read
     * by this code, so it is not kept.
     */
    public ErrorValue(BType type, BString message, ErrorValue cause, MapValue details) {
        super(message.getValue(), cause);
        this.type = type;
        this.message = message;
    }

    /**
     * Answers the error type the value was created with.
     */
    @Override
    public BType getType() {
        return type;
    }

    /**
     * Answers the error's message as a string value.
     */
    public BString getErrorMessage() {
        return message;
    }
}
