/*
 * Runs a WebSub subscriber end to end on one strand. It initialises the websub module, starts a
 * hub and builds a service type whose SubscriberServiceConfig annotation names a callback path and
 * a target topic URL. It then attaches an instance of that service to a Listener and starts the
 * listener, which discovers the hub and sends the subscription. main waits for the hub to verify
 * the subscription before publishing, and the hub's deliveries reach NewsSubscriber.call. The
 * listener calls go $init$, __attach, __start, because __start subscribes only what
 * externRetrieveSubscriptionParameters reports at that moment.
 */
package example;

import ballerina.websub._1_0_0.$value$Listener;
import ballerina.websub._1_0_0.___init;
import ballerina.websub._1_0_0.websub;

import hub.WebSubHub;

import java.net.ServerSocket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The host's part, in short: a strand, module initialisation, the stand-in hub, and a listener
 * with one service that subscribes through discovery. Once the hub has verified the subscriber,
 * it publishes two updates, which the service prints.
 */
public class WebSubExample {
    /**
     * Runs the example and exits.
     */
    public static void main(String[] args) throws Exception {
        Strand strand = new Strand();
        // Module initialisation answers null on success and an error value otherwise; it has to
        // run before the listener is used, since it sets the module globals.
        Object initResult = websub.ballerina_websub_1_0_0__init_0(strand);
        if (initResult != null) {
            throw (ErrorValue) initResult;
        }
        WebSubHub hub = new WebSubHub(0);
        // The topic is the hub's own base URL with /news appended, so discovery from this target
        // finds this same hub.
        String topic = hub.baseUrl() + "/news";

        MapValue serviceConfig = new MapValue(new BMapType(BTypes.typeAny, false));
        serviceConfig.put(new BmpStringValue("path"), new BmpStringValue("/news-subscriber"));
        // The target is a plain string, so __start treats it as a resource URL and discovers hub
        // and topic from it before subscribing.
        serviceConfig.put(new BmpStringValue("target"), new BmpStringValue(topic));
        MapValue annotations = new MapValue(new BMapType(BTypes.typeAny, false));
        annotations.put(new BmpStringValue("ballerina/websub:1.0.0:SubscriberServiceConfig"), serviceConfig);
        BObjectType serviceType = new BObjectType("NewsSubscriber");
        serviceType.setAnnotations(annotations);

        ObjectValue listener = new $value$Listener((BObjectType) ___init.$type$Listener);
        // Binding port 0 gets a free port number; the try block closes the socket before the
        // listener starts, leaving that port for it.
        try (ServerSocket probe = new ServerSocket(0)) {
            // The port goes in as a long because the listener stores it as a Ballerina int.
            listener.call(strand, "$init$", (long) probe.getLocalPort(), true);
        }
        listener.call(strand, "__attach", new NewsSubscriber(serviceType), true);
        // Answers null once serving has started, or the endpoint's start error; a subscription
        // that fails discovery is only logged, never returned here.
        Object started = listener.call(strand, "__start");
        if (started != null) {
            throw (ErrorValue) started;
        }
        // awaitVerified answers false when no verification of this topic arrives within the 10_000
        // limit, and the example fails instead of publishing.
        if (!hub.awaitVerified(topic, 10_000)) {
            throw new IllegalStateException("the hub did not verify the subscriber");
        }
        hub.publish(topic, "first update");
        hub.publish(topic, "second update");
        // Exits explicitly rather than returning, so the process ends while the listener and hub
        // are still serving.
        System.exit(0);
    }

    /**
     * The example's service: it prints each notification it receives.
     */
    static class NewsSubscriber extends ObjectValue {
        /**
         * Creates the service of the annotated type.
         */
        NewsSubscriber(BObjectType type) {
            super(type);
        }

        /**
         * Runs onNotification(request): prints the notification's text and content type.
         */
        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            // Only onNotification is dispatched; any other name raises a Ballerina error.
            if (!"onNotification".equals(funcName)) {
                throw BallerinaErrors.createError("no method '" + funcName + "' in NewsSubscriber");
            }
            // args[0] is the notification object; its header and payload are read through its own
            // call dispatch, each argument followed by its flag.
            ObjectValue request = (ObjectValue) args[0];
            System.out.println("Notification received (" + request.call(strand, "getHeader",
                    new BmpStringValue("Content-Type"), true) + "): " + request.call(strand, "getTextPayload"));
            return null;
        }
    }
}
