// Stand-in for the language runtime's predefined types (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

/**
 * The predefined types that the module's code names.
 */
public final class BTypes {
    public static final BType typeAny = new BType("any");
    public static final BType typeAnydata = new BType("anydata");
    public static final BType typeNull = new BType("()");
    public static final BType typeString = new BType("string");
    public static final BType typeReadonly = new BType("readonly");
    public static final BType typeHandle = new BType("handle");
    public static final BErrorType typeError = new BErrorType("error");

    /**
     * Not instantiated: the types are constants.
     */
    private BTypes() {
    }
}
