// Stand-in for the language's cache module: the CacheConfig type descriptor, written for this project.
package ballerina.cache._2_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

/**
 * The type descriptor of the CacheConfig record.
 */
public class $typedesc$CacheConfig extends TypedescValueImpl {
    /**
     * Describes the CacheConfig record type.
     */
    public $typedesc$CacheConfig(BType type, MapValue[] closures) {
        super(type, closures);
    }
}
