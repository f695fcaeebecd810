/*
 * Resume record for init_5, which alone among these init frames saves a long, in _4. The other
 * slots and state work as in the other frames: written on yield, read back on resume.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link websub#ballerina_websub_1_0_0__init_5} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class ballerina_websub_1_0_0__init_5Frame {
    public Object _0;
    public TypedescValue _1;
    public BString _3;
    public long _4;
    public Object _5;
    public Object _6;
    public Object _9;
    public boolean _10;
    public Object _11;
    public boolean _14;
    public ErrorValue _16;
    public int state;
}
