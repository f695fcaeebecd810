package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the locals of {@link subscriber_service_endpoint#externSetTopic} while its strand is
 * yielded, each in the slot that the method's save and restore blocks name, with the state to
 * resume at.
 */
public class externSetTopicFrame {
    public Object _0;
    public ObjectValue _1;
    public BString _2;
    public BString _3;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public BString $_param_jobject_var1_$;
    public BString $_param_jobject_var2_$;
    public int state;
}
