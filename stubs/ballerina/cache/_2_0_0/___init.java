// Stand-in for the language's cache module: its types, written for this project.
package ballerina.cache._2_0_0;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

/**
 * The cache module's types that the module uses.
 */
public class ___init {
    public static BType $type$CacheConfig = new BRecordType("CacheConfig");
    public static BType $type$Cache = new BObjectType("Cache");
}
