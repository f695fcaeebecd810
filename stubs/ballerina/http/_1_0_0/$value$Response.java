// Stand-in for the language's http module: the Response object, written for this project.
package ballerina.http._1_0_0;

import java.net.http.HttpResponse;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.BmpStringValue;

/**
 * An HTTP response that a client received: its statusCode field, headers and text.
 */
public class $value$Response extends HttpMessage {
    /**
     * Creates the response object for what the server answered.
     */
    $value$Response(HttpResponse<String> received) {
        super((BObjectType) ___init.$type$Response);
        set(new BmpStringValue("statusCode"), (long) received.statusCode());
        headers.putAll(received.headers().map());
        body = received.body();
    }
}
