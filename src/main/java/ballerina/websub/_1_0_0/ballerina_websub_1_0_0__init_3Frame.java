/*
 * Resume record for init_3, whose saved locals include no strings. Each live local goes to its
 * slot on yield and comes back on resume, then execution continues at state.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Holds the locals of {@link websub#ballerina_websub_1_0_0__init_3} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class ballerina_websub_1_0_0__init_3Frame {
    public Object _0;
    public TypedescValue _1;
    public Object _6;
    public Object _8;
    public Object _10;
    public Object _11;
    public Object _14;
    public boolean _15;
    public Object _16;
    public boolean _19;
    public ErrorValue _21;
    public int state;
}
