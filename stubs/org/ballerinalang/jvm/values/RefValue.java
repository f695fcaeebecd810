// Stand-in for the language runtime's reference value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A value of the language that carries its own type: maps, lists, objects, errors, functions and
 * handles.
 */
public interface RefValue {
    /**
     * Answers the type the value was created with.
     */
    BType getType();
}
