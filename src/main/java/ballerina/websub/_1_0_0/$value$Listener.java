/*
 * Dispatches the Listener's three methods by name. $init$ stores the port and initialises the
 * endpoint, __attach registers a service, and __start starts serving and subscribes every
 * registered service. The object's fields, such as port, are the state the endpoint functions
 * receive through this. Subscription details flow from externRetrieveSubscriptionParameters,
 * through discovery when needed, to invokeClientConnectorForSubscription.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The WebSub subscriber Listener object: it serves its attached services on its port and, when
 * started, subscribes each of them at its hub.
 */
public class $value$Listener extends ObjectValue {
    /**
     * Field and detail-map keys, built once so that each call reuses them.
     */
    private static final BString PORT = new BmpStringValue("port");
    private static final BString TARGET = new BmpStringValue("target");
    private static final BString CALLBACK = new BmpStringValue("callback");

    /**
     * Creates the listener object; $init$ gives it its port.
     */
    public $value$Listener(BObjectType type) {
        super(type);
    }

    /**
     * Runs $init$(port), __attach(service) or __start().
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                set(PORT, args[0]);
                return subscriber_service_endpoint.externInitWebSubSubscriberServiceEndpoint(strand, this, true);
            case "__attach":
                return subscriber_service_endpoint.externRegisterWebSubSubscriberService(strand, this, true,
                        (ObjectValue) args[0], true);
            case "__start":
                return __start(strand);
            default:
                throw BallerinaErrors.createError("no method '" + funcName + "' in Listener");
        }
    }

    /**
     * Starts serving, answering the error if the endpoint cannot start, then sends each service's
     * subscription. A target given as a resource URL is first discovered as [hub, topic], and the
     * topic recorded for the service; a failed discovery is logged and that subscription skipped.
     */
    private Object __start(Strand strand) {
        Object startResult = subscriber_service_endpoint.externStartWebSubSubscriberServiceEndpoint(strand, this, true);
        if (startResult != null) {
            return startResult;
        }
        // One details map per attached service, in the order the endpoint reports them.
        ArrayValue subscriptions = subscriber_service_endpoint.externRetrieveSubscriptionParameters(strand, this, true);
        for (long i = 0; i < subscriptions.size(); i++) {
            MapValue details = (MapValue) subscriptions.getRefValue(i);
            // A string target is a resource URL still to be discovered; otherwise target already
            // holds the pair and this block is skipped.
            if (details.get(TARGET) instanceof BString) {
                BString resourceUrl = (BString) details.get(TARGET);
                Object hubAndTopic = subscriber_service_endpoint.retrieveHubAndTopicUrl(strand, resourceUrl, true,
                        details.get(new BmpStringValue("publisherClientConfig")), true);
                if (hubAndTopic instanceof ErrorValue) {
                    ballerina.log._1_0_0.natives.printError(strand, new BmpStringValue("Subscription skipped: "
                            + "no hub and topic discovered for [" + resourceUrl + "]"), true, (ErrorValue) hubAndTopic, true);
                    // A failed discovery skips only this service, so the remaining services are
                    // still subscribed.
                    continue;
                }
                // Element 1 of the discovered pair is the topic, set for the service identified by
                // its callback.
                subscriber_service_endpoint.externSetTopic(strand, this, true,
                        ((ArrayValue) hubAndTopic).getBString(1), true, (BString) details.get(CALLBACK), true);
                // Replacing target with the pair lets the step below read the hub as element 0,
                // whether or not discovery ran here.
                MapUtils.handleMapStore(details, TARGET, hubAndTopic);
            }
            // At this point target is an array whose element 0 is the hub URL. The whole details
            // map goes along with it, carrying the remaining subscription parameters.
            subscriber_service_endpoint.invokeClientConnectorForSubscription(strand,
                    ((ArrayValue) details.get(TARGET)).getBString(0), true,
                    details.get(new BmpStringValue("hubClientConfig")), true, details, true);
        }
        // null means the endpoint started, even when some subscriptions were skipped.
        return null;
    }
}
