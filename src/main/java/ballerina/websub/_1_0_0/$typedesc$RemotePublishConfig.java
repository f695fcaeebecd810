/*
 * Type descriptor for the RemotePublishConfig record type and its closure maps. All behaviour,
 * such as instantiating the record, comes from TypedescValueImpl.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

/**
 * The type descriptor of the RemotePublishConfig record.
 */
public class $typedesc$RemotePublishConfig extends TypedescValueImpl {
    /**
     * Describes the RemotePublishConfig record type.
     */
    public $typedesc$RemotePublishConfig(BType type, MapValue[] closures) {
        super(type, closures);
    }
}
