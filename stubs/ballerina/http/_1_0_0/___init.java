// Stand-in for the language's http module: its types, written for this project.
package ballerina.http._1_0_0;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

/**
 * The http module's types that the module uses.
 */
public class ___init {
    public static BType $type$ServiceAuth = new BRecordType("ServiceAuth");
    public static BType $type$ResourceAuth = new BRecordType("ResourceAuth");
    public static BType $type$Client = new BObjectType("Client");
    public static BType $type$Request = new BObjectType("Request");
    public static BType $type$Response = new BObjectType("Response");
}
