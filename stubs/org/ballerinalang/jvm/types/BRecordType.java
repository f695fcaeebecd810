// Stand-in for the language runtime's record type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * A named record type. A record value is a map created with this type, and a value belongs to
 * the type when it was created with it.
 */
public class BRecordType extends BType {
    /**
     * Creates the record type of the given name.
     */
    public BRecordType(String typeName) {
        super(typeName);
    }
}
