// Stand-in for the language runtime's handle value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * A handle: a plain Java object that a native function returned, wrapped as a value.
 */
public class HandleValue implements RefValue {
    private final Object value;

    /**
     * Wraps the Java object.
     */
    public HandleValue(Object value) {
        this.value = value;
    }

    /**
     * Answers the handle type.
     */
    @Override
    public BType getType() {
        return BTypes.typeHandle;
    }
}
