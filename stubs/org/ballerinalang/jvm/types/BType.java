// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * A type of the language. The simple types in {@link BTypes} are plain instances told apart by
 * identity; structured types are the subclasses.
 */
public class BType {
    private final String typeName;

    /**
     * Creates a type with the name that messages show for it.
     */
    public BType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Answers the type's name.
     */
    @Override
    public String toString() {
        return typeName;
    }
}
