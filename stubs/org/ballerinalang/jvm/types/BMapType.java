// Stand-in for the language runtime's map type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * A map type, map&lt;C&gt;, whose values all belong to the constraint C.
 */
public class BMapType extends BType {
    private final BType constraint;

    /**
     * Creates map&lt;constraint&gt;; the read-only flag is not modelled.
     */
    public BMapType(BType constraint, boolean readonly) {
        super("map<" + constraint + ">");
        this.constraint = constraint;
    }

    /**
     * Answers the type that every value of the map must have.
     */
    public BType getConstrainedType() {
        return constraint;
    }
}
