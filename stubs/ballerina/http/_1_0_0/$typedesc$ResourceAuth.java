// Stand-in for the language's http module: the ResourceAuth type descriptor, written for this project.
package ballerina.http._1_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

/**
 * The type descriptor of the ResourceAuth record.
 */
public class $typedesc$ResourceAuth extends TypedescValueImpl {
    /**
     * Describes the ResourceAuth record type.
     */
    public $typedesc$ResourceAuth(BType type, MapValue[] closures) {
        super(type, closures);
    }
}
