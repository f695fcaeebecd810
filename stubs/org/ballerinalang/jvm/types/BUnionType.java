// Stand-in for the language runtime's union type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A union type, A|B|..., that a value belongs to when it belongs to any member.
 */
public class BUnionType extends BType {
    private final BType[] memberTypes;

    /**
     * Creates the union of the given members; the flags and read-only flag are not modelled.
     */
    public BUnionType(BType[] memberTypes, int typeFlags, boolean readonly) {
        super(Arrays.stream(memberTypes).map(BType::toString).collect(Collectors.joining("|")));
        this.memberTypes = memberTypes;
    }

    /**
     * Answers the member types.
     */
    public BType[] getMemberTypes() {
        return memberTypes;
    }
}
