/*
 * Saved-locals record for an endpoint annotation function. The runtime fills it when the function
 * yields and reads it back on resume, so each slot's type must match the local it restores.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link subscriber_service_endpoint#$annot_func$22} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class $annot_func$22Frame {
    public MapValue _0;
    public TypedescValue _1;
    public BString _3;
    public MapValue _4;
    public int state;
}
