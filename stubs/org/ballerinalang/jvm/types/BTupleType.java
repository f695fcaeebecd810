// Stand-in for the language runtime's tuple type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

import java.util.List;

/**
 * A tuple type, [A, B, ...], with one type for each member position.
 */
public class BTupleType extends BType {
    private final List<BType> tupleTypes;

    /**
     * Creates the tuple of the given member types; a rest type, the flags and the read-only flag
     * are not modelled.
     */
    public BTupleType(List<BType> tupleTypes, BType restType, int typeFlags, boolean readonly) {
        super(tupleTypes.toString());
        this.tupleTypes = tupleTypes;
    }

    /**
     * Answers the member types in position order.
     */
    public List<BType> getTupleTypes() {
        return tupleTypes;
    }
}
