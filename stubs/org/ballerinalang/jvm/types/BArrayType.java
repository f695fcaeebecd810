// Stand-in for the language runtime's array type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * An array type, T[], whose members all belong to the element type T.
 */
public class BArrayType extends BType {
    private final BType elementType;

    /**
     * Creates elementType[]; the size (-1 for open arrays) and read-only flag are not modelled.
     */
    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType + "[]");
        this.elementType = elementType;
    }

    /**
     * Answers the type of the array's members.
     */
    public BType getElementType() {
        return elementType;
    }
}
