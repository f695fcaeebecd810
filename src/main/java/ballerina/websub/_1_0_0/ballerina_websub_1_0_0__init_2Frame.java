/*
 * Resume record for the third module init function. Its slot names follow that function's own
 * local indexes, _7 onward, rather than init_0's, and state records the block to continue in.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link websub#ballerina_websub_1_0_0__init_2} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class ballerina_websub_1_0_0__init_2Frame {
    public Object _0;
    public TypedescValue _1;
    public BString _3;
    public boolean _4;
    public Object _7;
    public Object _8;
    public Object _11;
    public boolean _12;
    public Object _13;
    public boolean _16;
    public ErrorValue _18;
    public int state;
}
