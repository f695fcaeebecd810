// Stand-in for the language runtime's tuple value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BTupleType;

/**
 * A tuple value: a list whose type gives each position its own member type.
 */
public class TupleValueImpl extends ArrayValueImpl {
    /**
     * Creates the tuple of the given type from the constructor's entries.
     */
    public TupleValueImpl(BTupleType type, long size, ListInitialValueEntry[] initialValues) {
        super(type, initialValues);
    }
}
