// Stand-in for the language runtime's array value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BString;

/**
 * An array value holding its members in order, built from a list constructor's entries.
 */
public class ArrayValueImpl implements ArrayValue {
    private final BType type;
    private final List<Object> members = new ArrayList<>();

    /**
     * Creates the array of the given type from the constructor's entries; size is -1 for an array
     * as long as its entries.
     */
    public ArrayValueImpl(BArrayType type, long size, ListInitialValueEntry[] initialValues) {
        this(type, initialValues);
    }

    /**
     * Creates a list value of any list type from the constructor's entries.
     */
    protected ArrayValueImpl(BType type, ListInitialValueEntry[] initialValues) {
        this.type = type;
        for (ListInitialValueEntry entry : initialValues) {
            members.add(((ListInitialValueEntry.ExpressionEntry) entry).value);
        }
    }

    /**
     * Answers the list's type.
     */
    @Override
    public BType getType() {
        return type;
    }

    /**
     * Answers the member at index.
     */
    @Override
    public Object getRefValue(long index) {
        // An index past the end throws Java's IndexOutOfBoundsException in this stub, while the
        // runtime panics with an index-out-of-range error value.
        return members.get((int) index);
    }

    /**
     * Answers the string member at index.
     */
    @Override
    public BString getBString(long index) {
        return (BString) members.get((int) index);
    }

    /**
     * Answers the number of members.
     */
    @Override
    public long size() {
        return members.size();
    }
}
