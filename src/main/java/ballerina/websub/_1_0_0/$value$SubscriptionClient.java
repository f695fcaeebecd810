/*
 * Wraps an http Client bound to one hub URL, and $init$ must run before subscribe, which uses the
 * client and URL that $init$ sets. subscribe builds the request from the change request and posts
 * it to the hub URL itself. It then hands the raw result, response or error, to
 * processHubResponse, which answers the response record or a WebSubError.
 */
package ballerina.websub._1_0_0;

import ballerina.http._1_0_0.$value$Client;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The SubscriptionClient object: a client of one hub that sends it subscription requests.
 */
public class $value$SubscriptionClient extends ObjectValue {
    /**
     * Passed to processHubResponse with every hub response.
     */
    private BString hubUrl;
    private ObjectValue httpClient;

    /**
     * Creates the client object; $init$ gives it its hub.
     */
    public $value$SubscriptionClient(BObjectType type) {
        super(type);
    }

    /**
     * Runs $init$(hubUrl, hubClientConfig) or subscribe(changeRequest).
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                // Arguments arrive as value and flag pairs, so the client configuration is args[2]
                // and args[1] is the flag of the hub URL.
                return $init$(strand, (BString) args[0], args[2]);
            case "subscribe":
                return subscribe(strand, (MapValue) args[0]);
            default:
                throw BallerinaErrors.createError("no method '" + funcName + "' in SubscriptionClient");
        }
    }

    /**
     * Keeps the hub URL and makes an http Client for it with the given client configuration.
     */
    private Object $init$(Strand strand, BString hubUrl, Object hubClientConfig) {
        this.hubUrl = hubUrl;
        httpClient = new $value$Client((BObjectType) ballerina.http._1_0_0.___init.$type$Client);
        // The Client's own $init$ result is returned, so a failure to create it reaches the caller
        // of $init$.
        return httpClient.call(strand, "$init$", hubUrl, true, hubClientConfig, true);
    }

    /**
     * Sends the subscription request for the SubscriptionChangeRequest to the hub, and answers
     * the SubscriptionChangeResponse on acceptance or a WebSubError.
     */
    private Object subscribe(Strand strand, MapValue changeRequest) {
        ObjectValue request = subscriber_client.buildSubscriptionChangeRequest(strand, "subscribe", changeRequest);
        // The empty path posts to the client's base URL, which is the hub URL itself.
        Object response = httpClient.call(strand, "post", new BmpStringValue(""), true, request, true);
        return subscriber_client.processHubResponse(strand, hubUrl, changeRequest, response);
    }
}
