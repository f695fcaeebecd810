/*
 * Saved locals of retrieveHubAndTopicUrl. When the method's strand yields, the method writes the
 * locals it still needs into these slots, together with state, and leaves the frame on the strand.
 * When the strand is resumed, the method reads them back and carries on from state. Each field's
 * type must match the local that uses the same slot number.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link subscriber_service_endpoint#retrieveHubAndTopicUrl} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class retrieveHubAndTopicUrlFrame {
    /**
     * Slots are numbered after the method's locals, so the gaps in the numbering are locals that
     * are never saved.
     */
    public Object _0;
    public BString _1;
    public Object _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public Object _9;
    public ObjectValue _11;
    public ObjectValue _12;
    public Object _15;
    public Object _17;
    public BString _19;
    public boolean _22;
    public Object _24;
    public ObjectValue _25;
    public boolean _28;
    public BString _30;
    public ArrayValue _32;
    public long _34;
    public ArrayValue _35;
    public long _40;
    public Object _41;
    public long _44;
    public Object _45;
    public long _47;
    public Object _48;
    public long _50;
    public BString _51;
    public Object _52;
    public BString _57;
    public BString _59;
    public BString _60;
    public BString _61;
    public BString _62;
    public ErrorValue _63;
    public Object _64;
    public BString _66;
    public BString _67;
    public ErrorValue _68;
    public Object _69;
    public MapValue _70;
    public TypedescValue _71;
    public MapValue _72;
    public Object _73;
    /**
     * The _syn slots and the block-named slots below are saved and restored in the same way as the
     * numbered ones.
     */
    public boolean _syn0;
    public boolean _syn1;
    public boolean $invocation$observabilityDesugaredBB47$isError;
    public ErrorValue $invocation$observabilityDesugaredBB48$castedError;
    public ErrorValue $observabilityDesugaredBB46$trappedError;
    public boolean $invocation$observabilityDesugaredBB50$isError;
    public ErrorValue $invocation$observabilityDesugaredBB51$castedError;
    /**
     * The resume point. Until the method writes it, it keeps the int default 0, just as the
     * boolean and long slots keep false and 0.
     */
    public int state;
}
