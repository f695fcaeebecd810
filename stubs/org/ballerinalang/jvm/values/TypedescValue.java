// Stand-in for the language runtime's type descriptor value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * A type descriptor that creates values of its type.
 */
public interface TypedescValue {
    /**
     * Creates a value of the described type from a constructor's entries.
     */
    Object instantiate(Strand strand, BInitialValueEntry[] initialValues);
}
