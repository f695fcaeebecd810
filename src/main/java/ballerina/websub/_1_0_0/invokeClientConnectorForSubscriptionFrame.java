/*
 * Resume record for invokeClientConnectorForSubscription, the step that sends one service's
 * subscription to its hub. Its many slots reflect a long function whose strings, maps, errors and
 * flags may be live across a yield. The runtime writes each live local into the slot with its
 * index before the strand yields and restores it on re-entry, continuing at state. A slot's type
 * must therefore stay that of its local.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link subscriber_service_endpoint#invokeClientConnectorForSubscription} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class invokeClientConnectorForSubscriptionFrame {
    public Object _0;
    /**
     * _1, _2 and _3 have the types of the three arguments __start passes: the hub URL, the hub
     * client configuration and the details map.
     */
    public BString _1;
    public Object _2;
    public MapValue _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public Object _10;
    public ArrayValue _12;
    public BString _15;
    public Object _16;
    public BString _17;
    public long _20;
    public Object _21;
    public BString _22;
    public BString _25;
    public Object _26;
    public MapValue _27;
    public TypedescValue _28;
    public BString _30;
    public BString _32;
    public boolean _34;
    public BString _36;
    public boolean _37;
    public long _38;
    public BString _40;
    public Object _41;
    public BString _43;
    public boolean _44;
    public BString _46;
    public boolean _47;
    public BString _48;
    public BString _50;
    public Object _51;
    public BString _53;
    public Object _54;
    public boolean _58;
    public BString _60;
    public BString _61;
    public BString _62;
    public MapValue _63;
    public BString _65;
    public BString _66;
    public BString _67;
    public BString _68;
    public BString _69;
    public MapValue _70;
    public BString _72;
    public BString _73;
    public BString _74;
    public BString _75;
    public BString _77;
    public BString _78;
    public boolean _80;
    public BString _83;
    public Object _84;
    public Object _86;
    public BString _88;
    public BString _89;
    public Object _90;
    public Object _92;
    public Object _94;
    public Object _95;
    public BString _96;
    public BString _98;
    public BString _99;
    public BString _100;
    public BString _102;
    public BString _103;
    public BString _104;
    public BString _105;
    public ErrorValue _106;
    public BString _108;
    public BString _109;
    public Object _110;
    /**
     * The three booleans paired with those arguments in the call.
     */
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    /**
     * Flags and errors of the observation blocks around calls inside the function, saved so that
     * they survive a yield too.
     */
    public boolean $invocation$observabilityDesugaredBB56$isError;
    public ErrorValue $invocation$observabilityDesugaredBB57$castedError;
    public ErrorValue $observabilityDesugaredBB55$trappedError;
    public boolean $invocation$observabilityDesugaredBB59$isError;
    public ErrorValue $invocation$observabilityDesugaredBB60$castedError;
    public int state;
}
