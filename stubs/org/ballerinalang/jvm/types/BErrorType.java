// Stand-in for the language runtime's error type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * An error type: the plain error type, or a named one that an error value is created with.
 */
public class BErrorType extends BType {
    /**
     * Creates the error type of the given name.
     */
    public BErrorType(String typeName) {
        super(typeName);
    }
}
