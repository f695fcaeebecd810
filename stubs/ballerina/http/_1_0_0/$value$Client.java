// Stand-in for the language's http module: the Client object, written for this project.
package ballerina.http._1_0_0;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * An HTTP client for one base URL, over java.net.http. Its get and post answer a Response object,
 * or an error value with the failure's message.
 */
public class $value$Client extends ObjectValue {
    private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private String url;

    /**
     * Creates the client object; $init$ gives it its URL.
     */
    public $value$Client(BObjectType type) {
        super(type);
    }

    /**
     * Runs $init$(url, config?), get(path, request) or post(path, request). The client
     * configuration is accepted and not read: the defaults serve every call here.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                url = args[0].toString();
                return null;
            case "get":
                return send(args[0].toString(), HttpRequest.BodyPublishers.noBody(), "GET", (HttpMessage) args[2]);
            case "post":
                HttpMessage request = (HttpMessage) args[2];
                return send(args[0].toString(), HttpRequest.BodyPublishers.ofString(request.body), "POST", request);
            default:
                // Methods other than $init$, get and post throw here, while the http module's
                // Client also has put, delete, head and others.
                throw BallerinaErrors.createError("no method '" + funcName + "' in Client");
        }
    }

    /**
     * Sends the request with its headers to the URL plus path and answers the Response, or an
     * error value with the failure's message, or its kind and the request when it has none.
     */
    private Object send(String path, HttpRequest.BodyPublisher body, String method, HttpMessage request) {
        try {
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url + path)).method(method, body);
            for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
                header.getValue().forEach(value -> builder.header(header.getKey(), value));
            }
            return new $value$Response(HTTP.send(builder.build(), HttpResponse.BodyHandlers.ofString()));
        } catch (IOException | IllegalArgumentException e) {
            // Failures come back as a plain error value carrying the exception's message, where
            // the http module answers its own ClientError kinds.
            String message = e.getMessage();
            return BallerinaErrors.createError(message != null && !message.isEmpty() ? message
                    : e.getClass().getSimpleName() + " on " + method + " " + url + path);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return BallerinaErrors.createError("request interrupted: " + e);
        }
    }
}
