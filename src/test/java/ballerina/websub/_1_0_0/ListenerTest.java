/*
 * End-to-end tests of the subscriber Listener against the WebSubHub. Each test gets a fresh hub
 * and a free port. startListener builds a service type annotated with SubscriberServiceConfig,
 * then runs $init$, __attach and __start on a Listener, in that order, and answers what __start
 * answered. The service queues the text of each notification into a shared BlockingQueue, and the
 * test thread waits on that queue. verify sends intent verifications straight to the listener's
 * port.
 */
package ballerina.websub._1_0_0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hub.WebSubHub;

import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subscriber Listener: started end to end against the stand-in hub, its answers to intent
 * verification, and a port that is in use.
 */
class ListenerTest {
    /**
     * The listener's server thread writes to this queue and the test thread polls it, so a
     * blocking, thread-safe queue is needed.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private WebSubHub hub;
    private int port;

    /**
     * Starts the stand-in hub and picks a free port for the listener.
     */
    @BeforeEach
    void startHub() throws Exception {
        hub = new WebSubHub(0);
        // The probe socket frees the port before the listener binds it.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
    }

    /**
     * Stops the hub.
     */
    @AfterEach
    void stopHub() {
        hub.stop();
    }

    /**
     * __start discovers, subscribes, is verified by the hub and receives a publication.
     */
    @Test
    void discoversSubscribesAndReceivesPublications() throws Exception {
        String topic = hub.baseUrl() + "/news";
        // A string target leaves the listener to discover the hub and topic. A null answer from
        // __start means it started.
        assertNull(startListener(new BmpStringValue(topic)));
        assertTrue(hub.awaitVerified(topic, 10_000));
        // publish must answer 1, and the text must then reach the service's queue within ten
        // seconds.
        assertEquals(1, hub.publish(topic, "breaking"));
        assertEquals("breaking", received.poll(10, TimeUnit.SECONDS));
    }

    /**
     * Intent verification answers the challenge for the service's topic and 404 for another.
     */
    @Test
    void answersVerificationOnlyForItsTopic() throws Exception {
        String topic = hub.baseUrl() + "/news";
        // An array target of hub URL then topic gives the service its topic at registration, so
        // verification works without any subscription having been made.
        assertNull(startListener(new ArrayValueImpl(new BArrayType(BTypes.typeString, -1, false), -1L,
                new ListInitialValueEntry[] {new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(hub.hubUrl())),
                        new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(topic))})));
        HttpResponse<String> right = verify(topic);
        assertEquals(200, right.statusCode());
        // The listener echoes the challenge c1 that verify sent.
        assertEquals("c1", right.body());
        // The same challenge for another topic is refused with 404.
        assertEquals(404, verify(hub.baseUrl() + "/other").statusCode());
    }

    /**
     * A second listener on a port in use answers an error value from __start.
     */
    @Test
    void failsToStartOnAPortInUse() {
        // The first listener keeps the port bound, so the second one's HttpServer.create fails.
        assertNull(startListener(new BmpStringValue(hub.baseUrl() + "/news")));
        assertInstanceOf(ErrorValue.class, startListener(new BmpStringValue(hub.baseUrl() + "/other")));
    }

    /**
     * Starts a listener on the test's port with one service at /sub for the given target, which
     * queues the text of each notification; answers what __start answered.
     */
    private Object startListener(Object target) {
        MapValue config = new MapValue(new BMapType(BTypes.typeAny, false));
        config.put(new BmpStringValue("path"), new BmpStringValue("/sub"));
        config.put(new BmpStringValue("target"), target);
        MapValue annotations = new MapValue(new BMapType(BTypes.typeAny, false));
        annotations.put(new BmpStringValue("ballerina/websub:1.0.0:SubscriberServiceConfig"), config);
        // The annotation is placed on the type because registerWebSubSubscriberService reads it
        // through service.getType().getAnnotation.
        BObjectType serviceType = new BObjectType("TestSubscriber");
        serviceType.setAnnotations(annotations);
        // call is overridden for every function name, so any call the listener makes on the
        // service is treated as onNotification with the Request first.
        ObjectValue service = new ObjectValue(serviceType) {
            /**
             * Runs onNotification(request): queues the notification's text.
             */
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                received.add(((ObjectValue) args[0]).call(strand, "getTextPayload").toString());
                return null;
            }
        };
        Strand strand = new Strand();
        ObjectValue listener = new $value$Listener((BObjectType) ___init.$type$Listener);
        // The port is passed as a Ballerina int, a long, followed by its passed flag.
        listener.call(strand, "$init$", (long) port, true);
        listener.call(strand, "__attach", service, true);
        return listener.call(strand, "__start");
    }

    /**
     * Sends the listener an intent verification for topic with the challenge c1.
     */
    private HttpResponse<String> verify(String topic) throws Exception {
        // The topic is form-encoded so that its :// and / survive the query, and the listener's
        // parseQuery decodes it back.
        URI uri = URI.create("http://localhost:" + port + "/sub?hub.mode=subscribe&hub.challenge=c1&hub.topic="
                + URLEncoder.encode(topic, StandardCharsets.UTF_8));
        // A new client per call keeps each verification independent.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }
}
