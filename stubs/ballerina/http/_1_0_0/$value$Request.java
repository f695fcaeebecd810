// Stand-in for the language's http module: the Request object, written for this project.
package ballerina.http._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * An HTTP request: the message that a client sends, or that a listener hands to a service.
 */
public class $value$Request extends HttpMessage {
    /**
     * Creates an empty request.
     */
    public $value$Request(BObjectType type) {
        super(type);
    }

    /**
     * Runs $init$, which leaves the request empty, or one of the message methods.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        if ("$init$".equals(funcName)) {
            headers.clear();
            body = "";
            return null;
        }
        return super.call(strand, funcName, args);
    }
}
