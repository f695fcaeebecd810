// Stand-in for the language runtime's list value interface (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BString;

/**
 * A list value: an array or a tuple.
 */
public interface ArrayValue extends RefValue {
    /**
     * Answers the member at index.
     */
    Object getRefValue(long index);

    /**
     * Answers the string member at index.
     */
    BString getBString(long index);

    /**
     * Answers the number of members.
     */
    long size();
}
