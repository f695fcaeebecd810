/*
 * Type descriptor for the SubscriptionChangeRequest record type and its closure maps.
 * Instantiation and every other behaviour come from TypedescValueImpl unchanged.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

/**
 * The type descriptor of the SubscriptionChangeRequest record.
 */
public class $typedesc$SubscriptionChangeRequest extends TypedescValueImpl {
    /**
     * Describes the SubscriptionChangeRequest record type.
     */
    public $typedesc$SubscriptionChangeRequest(BType type, MapValue[] closures) {
        super(type, closures);
    }
}
