/*
 * Resume record for init_4. Its Object, boolean and error slots hold that function's live locals
 * across a yield, and state names the block to resume.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Holds the locals of {@link websub#ballerina_websub_1_0_0__init_4} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class ballerina_websub_1_0_0__init_4Frame {
    public Object _0;
    public TypedescValue _1;
    public Object _3;
    public Object _4;
    public Object _7;
    public boolean _8;
    public Object _9;
    public boolean _12;
    public ErrorValue _14;
    public int state;
}
