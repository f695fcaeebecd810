// Stand-in for the language's http module: the ServiceAuth type descriptor, written for this project.
package ballerina.http._1_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

/**
 * The type descriptor of the ServiceAuth record.
 */
public class $typedesc$ServiceAuth extends TypedescValueImpl {
    /**
     * Describes the ServiceAuth record type.
     */
    public $typedesc$ServiceAuth(BType type, MapValue[] closures) {
        super(type, closures);
    }
}
