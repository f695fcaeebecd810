/*
 * Native operations behind the WebSub subscriber listener. An Endpoint, holding a port and a list
 * of services, is stored in the listener's native data under ENDPOINT, and it is the only state
 * the methods share. init must run first, because every other method casts and uses what is stored
 * there. register adds a SubscriberService for each service. retrieveSubscriptionParameters reads
 * the services to build the subscriptions to send, and setTopic records topics learned afterwards.
 * start binds the port and routes each service's path to serve. serve runs on the HTTP server's
 * threads: it answers intent verification from the recorded topic and passes notifications to
 * onNotification.
 */
package org.ballerinalang.net.websub.nativeimpl;

import ballerina.http._1_0_0.$value$Request;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The native side of the WebSub subscriber listener: it keeps an endpoint with each listener
 * object, registers services with their SubscriberServiceConfig settings, serves them over HTTP
 * (intent verification and notifications), and hands the listener the subscriptions to send.
 */
public class SubscriberNativeOperationHandler {
    /**
     * The native-data key that links a listener object to its Endpoint.
     */
    private static final String ENDPOINT = "websub.subscriber.endpoint";
    private static final BString PORT = new BmpStringValue("port");
    /**
     * Annotations are looked up by their module-qualified name, so a rename of the module or its
     * version changes this key.
     */
    private static final BString SERVICE_CONFIG = new BmpStringValue("ballerina/websub:1.0.0:SubscriberServiceConfig");
    private static final BString PATH = new BmpStringValue("path");
    private static final BString TARGET = new BmpStringValue("target");
    private static final BString CALLBACK = new BmpStringValue("callback");
    private static final BString EXPECT_INTENT_VERIFICATION = new BmpStringValue("expectIntentVerification");
    /**
     * These settings are copied into a subscription's parameters whenever the service's config
     * holds them, in the order listed. callback is handled separately because it may be computed.
     */
    private static final List<BString> SUBSCRIPTION_SETTINGS = List.of(TARGET, new BmpStringValue("leaseSeconds"),
            new BmpStringValue("secret"), EXPECT_INTENT_VERIFICATION, new BmpStringValue("hubClientConfig"),
            new BmpStringValue("publisherClientConfig"));

    /**
     * Keeps a fresh endpoint for the listener's port, with no services yet, with the listener.
     */
    public static void initWebSubSubscriberServiceEndpoint(ObjectValue listener) {
        // The port is held as a Ballerina int, a Long, and is narrowed to int for the socket
        // address.
        listener.addNativeData(ENDPOINT, new Endpoint(((Long) listener.get(PORT)).intValue()));
    }

    /**
     * Registers the service on the listener's endpoint with the settings of its type's
     * SubscriberServiceConfig annotation. Its callback is the configured one, or the listener's
     * own URL for the service's path; its topic is the target's, when the target names one.
     */
    public static void registerWebSubSubscriberService(ObjectValue listener, ObjectValue service) {
        Endpoint endpoint = (Endpoint) listener.getNativeData(ENDPOINT);
        MapValue config = (MapValue) service.getType().getAnnotation(SERVICE_CONFIG);
        // A missing path defaults to /, which then serves every request that no longer context
        // path claims.
        String path = Objects.toString(config.get(PATH), "/");
        Object callback = config.get(CALLBACK);
        Object target = config.get(TARGET);
        endpoint.services.add(new SubscriberService(service, config, path,
                callback != null ? callback.toString() : "http://localhost:" + endpoint.port + path,
                target instanceof ArrayValue ? ((ArrayValue) target).getBString(1).getValue() : null));
    }

    /**
     * Binds the listener's port and serves each registered service at its path. Answers nil, or
     * an error value when the port cannot be bound.
     */
    public static Object startWebSubSubscriberServiceEndpoint(ObjectValue listener) {
        Endpoint endpoint = (Endpoint) listener.getNativeData(ENDPOINT);
        HttpServer server;
        try {
            // A backlog of 0 lets the system choose its default.
            server = HttpServer.create(new InetSocketAddress(endpoint.port), 0);
        } catch (IOException e) {
            // The failure is returned rather than thrown, so __start answers it as a value, which
            // is what ListenerTest's port-in-use case checks.
            return BallerinaErrors.createError("failed to start the WebSub subscriber listener on port "
                    + endpoint.port + ": " + e.getMessage());
        }
        for (SubscriberService service : endpoint.services) {
            // Each service gets its own context. The lambda captures the service, so every request
            // is served with that service's current topic.
            server.createContext(service.path, exchange -> serve(service, exchange));
        }
        // No executor is set, so handlers run on the server's default one, not on the thread that
        // called start.
        server.start();
        return null;
    }

    /**
     * Records the topic that the service with the given callback subscribed to.
     */
    public static void setTopic(ObjectValue listener, BString topic, BString callback) {
        for (SubscriberService service : ((Endpoint) listener.getNativeData(ENDPOINT)).services) {
            // Services are matched by their final callback text, so every service that shares a
            // callback receives the topic.
            if (service.callback.equals(callback.getValue())) {
                // This write is made visible to serve on the server's threads through the volatile
                // field.
                service.topic = topic.getValue();
            }
        }
    }

    /**
     * Answers, for each service with a target, its subscription settings as a map&lt;any&gt;: the
     * target and the given settings, its callback, and expectIntentVerification true unless
     * configured, since the listener answers the hub's verification itself.
     */
    public static ArrayValue retrieveSubscriptionParameters(ObjectValue listener) {
        // The same map<any> type is used for each settings map and as the element type of the
        // returned array.
        BMapType settingsType = new BMapType(BTypes.typeAny, false);
        List<ListInitialValueEntry> subscriptions = new ArrayList<>();
        for (SubscriberService service : ((Endpoint) listener.getNativeData(ENDPOINT)).services) {
            // A service without a target has nothing to subscribe to and produces no entry.
            if (!service.config.containsKey(TARGET)) {
                continue;
            }
            MapValue settings = new MapValue(settingsType);
            for (BString key : SUBSCRIPTION_SETTINGS) {
                if (service.config.containsKey(key)) {
                    settings.put(key, service.config.get(key));
                }
            }
            // callback is always present, carrying the configured value or the computed one that
            // registration stored.
            settings.put(CALLBACK, new BmpStringValue(service.callback));
            // putIfAbsent keeps a configured expectIntentVerification, including false, and
            // defaults it to true otherwise.
            settings.putIfAbsent(EXPECT_INTENT_VERIFICATION, true);
            subscriptions.add(new ListInitialValueEntry.ExpressionEntry(settings));
        }
        return new ArrayValueImpl(new BArrayType(settingsType, -1, false), -1L,
                subscriptions.toArray(new ListInitialValueEntry[0]));
    }

    /**
     * Serves one request for a service. A GET with hub.mode, hub.topic and hub.challenge is
     * intent verification: 200 with the challenge for the service's topic, 404 otherwise. A POST
     * is a notification, handed to the service's onNotification as an http Request, and answered
     * 202.
     */
    private static void serve(SubscriberService service, HttpExchange exchange) throws IOException {
        // Closing the exchange in try-with-resources ends it on every path, including one where
        // respond or onNotification throws.
        try (exchange) {
            if ("GET".equals(exchange.getRequestMethod())) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String challenge = query.get("hub.challenge");
                // hub.mode must be present, though its value is not checked. The topic must have
                // been recorded and must equal hub.topic exactly. For example, a string target
                // before setTopic has run leaves topic null, so the answer is 404.
                boolean verified = query.containsKey("hub.mode") && challenge != null
                        && service.topic != null && service.topic.equals(query.get("hub.topic"));
                // A refused verification gets an empty body, which respond sends without content.
                respond(exchange, verified ? 200 : 404, verified ? challenge : "");
            } else if ("POST".equals(exchange.getRequestMethod())) {
                // Each notification runs on its own new strand.
                Strand strand = new Strand();
                ObjectValue request = new $value$Request((BObjectType) ballerina.http._1_0_0.___init.$type$Request);
                request.call(strand, "$init$");
                // Every value of every header is added separately, so a header that arrives twice
                // is added twice.
                exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value ->
                        request.call(strand, "addHeader", new BmpStringValue(name), true, new BmpStringValue(value), true)));
                // The whole body is read as UTF-8 text before the service sees it, so binary
                // payloads reach it only as decoded text.
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                request.call(strand, "setTextPayload", new BmpStringValue(body), true);
                // 202 is sent only after onNotification returns, because the call is synchronous
                // on the server thread.
                service.service.call(strand, "onNotification", request, true);
                respond(exchange, 202, "");
            } else {
                // Any method other than GET or POST is answered 405.
                respond(exchange, 405, "");
            }
        }
    }

    /**
     * Decodes a URL query into its parameters; a name given twice keeps its last value.
     */
    private static Map<String, String> parseQuery(String rawQuery) {
        // A null query, meaning the URL has no ? at all, gives an empty map.
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery != null) {
            // For example, a=1&b=x%20y&a=2&c gives a=2, b=x y and c mapped to an empty string.
            for (String pair : rawQuery.split("&")) {
                // The limit of 2 keeps later = signs in the value, so k=a=b gives k the value a=b.
                String[] nameAndValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    /**
     * Sends the status and text body.
     */
    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        // For HttpExchange, -1 means no body, while 0 would mean a chunked body of unknown length.
        // That is why an empty text maps to -1.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the body stream completes the response.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The endpoint kept with a listener: its port and its services.
     */
    private static final class Endpoint {
        /**
         * The port is fixed when the listener is initialised and is read again when the listener
         * starts and when callbacks are computed.
         */
        final int port;
        /**
         * Services are appended in attach order, and that order is kept in the subscriptions that
         * get returned.
         */
        final List<SubscriberService> services = new ArrayList<>();

        /**
         * Creates the endpoint for the port, with no services.
         */
        Endpoint(int port) {
            this.port = port;
        }
    }

    /**
     * A registered service: the service object, its settings, its path and callback, and the
     * topic it subscribed to once known.
     */
    private static final class SubscriberService {
        final ObjectValue service;
        final MapValue config;
        final String path;
        final String callback;
        /**
         * topic is volatile because setTopic writes it while serve reads it on the server's
         * threads.
         */
        volatile String topic;

        /**
         * Keeps the service with what its registration worked out.
         */
        SubscriberService(ObjectValue service, MapValue config, String path, String callback, String topic) {
            this.service = service;
            this.config = config;
            this.path = path;
            this.callback = callback;
            this.topic = topic;
        }
    }
}
