// Stand-in for the language runtime's function type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * A function type. A value belongs to it when it is a function value: parameter and return
 * types are not checked, so they are not kept.
 */
public class BFunctionType extends BType {
    /**
     * Creates the type of functions taking paramTypes and returning retType.
     */
    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function");
    }
}
