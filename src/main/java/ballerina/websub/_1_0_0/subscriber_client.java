/*
 * Subscription-change helpers for a WebSub hub. buildSubscriptionChangeRequest turns a
 * change-request map into a form-encoded http Request, with each value passed through encode.
 * processHubResponse then reads what the hub answered to that request: it turns a client error or
 * any status other than 202 into a WebSubError via commons.createWebSubError, and turns an
 * accepted change into a SubscriptionChangeResponse. Both helpers read the change request through
 * the same key constants. The numbered annotation functions at the end all answer an empty
 * annotation map.
 */
package ballerina.websub._1_0_0;

import ballerina.http._1_0_0.$value$Request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The module's subscriber client functions: building the form-encoded request that a hub takes
 * for a subscription change, and reading the hub's answer; and the annotation functions of the
 * subscriber client part.
 */
public class subscriber_client {
    /**
     * These are the keys read from the change-request map and from the http Response. The same
     * BString instances are reused on every call.
     */
    private static final BString TOPIC = new BmpStringValue("topic");
    private static final BString CALLBACK = new BmpStringValue("callback");
    private static final BString LEASE_SECONDS = new BmpStringValue("leaseSeconds");
    private static final BString SECRET = new BmpStringValue("secret");
    private static final BString STATUS_CODE = new BmpStringValue("statusCode");

    /**
     * Builds the http Request for a subscription change in the given mode: a form-encoded body
     * with hub.mode, hub.topic and hub.callback, and hub.lease_seconds and hub.secret when the
     * change request holds leaseSeconds and secret.
     */
    static ObjectValue buildSubscriptionChangeRequest(Strand strand, String mode, MapValue changeRequest) {
        StringBuilder form = new StringBuilder("hub.mode=").append(encode(mode))
                .append("&hub.topic=").append(encode(changeRequest.get(TOPIC)))
                .append("&hub.callback=").append(encode(changeRequest.get(CALLBACK)));
        // Only the presence of the key is checked, and the value is written with whatever text
        // encode makes of it.
        if (changeRequest.containsKey(LEASE_SECONDS)) {
            form.append("&hub.lease_seconds=").append(encode(changeRequest.get(LEASE_SECONDS)));
        }
        if (changeRequest.containsKey(SECRET)) {
            form.append("&hub.secret=").append(encode(changeRequest.get(SECRET)));
        }
        // The Request is constructed and its $init$ runs before setTextPayload.
        // SubscriberNativeOperationHandler follows the same order when it builds a notification.
        ObjectValue request = new $value$Request((BObjectType) ballerina.http._1_0_0.___init.$type$Request);
        request.call(strand, "$init$");
        // Each argument is followed by true, the flag that marks it as passed. The second argument
        // sets the content type that the hub reads the form by.
        request.call(strand, "setTextPayload", new BmpStringValue(form.toString()), true,
                new BmpStringValue("application/x-www-form-urlencoded"), true);
        return request;
    }

    /**
     * Reads the hub's answer to a subscription change sent to hub. A 202 Accepted answers the
     * SubscriptionChangeResponse {hub, topic, response}; any other status a WebSubError naming
     * the status and the hub's text; a client error a WebSubError with its message.
     */
    static Object processHubResponse(Strand strand, BString hub, MapValue changeRequest, Object response) {
        // The http call answers either an error or a Response. The error case is checked first
        // because the cast below would fail on it.
        if (response instanceof ErrorValue) {
            return commons.createWebSubError(((ErrorValue) response).getErrorMessage().getValue());
        }
        ObjectValue httpResponse = (ObjectValue) response;
        // statusCode is held as a Ballerina int, which is a boxed Long.
        long status = (Long) httpResponse.get(STATUS_CODE);
        if (status != 202) {
            return commons.createWebSubError("Hub[" + hub + "] answered the subscription change with status "
                    + status + ": " + httpResponse.call(strand, "getTextPayload"));
        }
        // The map keeps the whole http Response under response, so callers can still read headers
        // and body. The topic is copied from the request, not from the answer.
        MapValue changeResponse = new MapValue(___init.$type$SubscriptionChangeResponse);
        changeResponse.put(new BmpStringValue("hub"), hub);
        changeResponse.put(TOPIC, changeRequest.get(TOPIC));
        changeResponse.put(new BmpStringValue("response"), httpResponse);
        return changeResponse;
    }

    /**
     * Form-encodes one value.
     */
    private static String encode(Object value) {
        // String.valueOf turns any value, null included, into text. URLEncoder then form-encodes
        // it as UTF-8, so a b&c becomes a+b%26c.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    /**
     * Answers the annotations of buildSubscriptionChangeRequest, which carries none.
     */
    public static MapValue $annot_func$9(Strand strand) {
        // The annotation functions that follow all answer an empty map in the same way as this
        // one.
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of processHubResponse, which carries none.
     */
    public static MapValue $annot_func$11(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of invokeClientConnectorOnRedirection, which carries none.
     */
    public static MapValue $annot_func$15(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of subscribeWithRetries, which carries none.
     */
    public static MapValue $annot_func$18(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of unsubscribeWithRetries, which carries none.
     */
    public static MapValue $annot_func$20(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of SubscriptionClient.subscribe, which carries none.
     */
    public static MapValue $annot_func$55(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of SubscriptionClient.unsubscribe, which carries none.
     */
    public static MapValue $annot_func$57(Strand strand) {
        // unsubscribe's entry is empty, like subscribe's, which ModuleInitTest checks.
        return commons.newAnnotationMap(strand);
    }
}
