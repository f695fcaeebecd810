package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds the locals of {@link subscriber_service_endpoint#externRegisterWebSubSubscriberService} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class externRegisterWebSubSubscriberServiceFrame {
    public Object _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public int state;
}
