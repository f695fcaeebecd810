/*
 * Checks that invokeClientConnectorForSubscription posts a subscription to a WebSubHub on the
 * loopback address and logs the outcome on standard error. startHub gives each test a fresh hub
 * and stopHub stops it, so subscriptionRequests starts empty and index 0 is that test's first
 * request. The subscribe helper builds the details map, captures standard error around the single
 * call and returns the text for the tests to match.
 */
package ballerina.websub._1_0_0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hub.WebSubHub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Subscription requests sent through invokeClientConnectorForSubscription to the stand-in hub,
 * and the lines that it logs.
 */
class SubscriptionTest {
    /**
     * The hub only needs a non-empty callback to answer 202; its later verification GET to this
     * URL has no bearing on what the tests check.
     */
    private static final String CALLBACK = "http://localhost:9/subscriber";
    private WebSubHub hub;

    /**
     * Starts the stand-in hub on a free port.
     */
    @BeforeEach
    void startHub() throws Exception {
        // Port 0 lets the hub pick a free port; baseUrl and hubUrl then report the port actually
        // chosen.
        hub = new WebSubHub(0);
    }

    /**
     * Stops the hub.
     */
    @AfterEach
    void stopHub() {
        hub.stop();
    }

    /**
     * The hub gets all five fields, and the success line is logged with or without the awaiting
     * suffix.
     */
    @Test
    void sendsTheRequestAndLogsSuccess() {
        String topic = hub.baseUrl() + "/news";
        String log = subscribe(hub.hubUrl(), topic, true);
        // Map.of compares the whole decoded form, so an extra or missing field fails; 3600 is the
        // leaseSeconds set in subscribe, arriving as text.
        assertEquals(Map.of("hub.mode", "subscribe", "hub.topic", topic, "hub.callback", CALLBACK,
                "hub.lease_seconds", "3600", "hub.secret", "s3cret"), hub.subscriptionRequests().get(0));
        String success = "Subscription Request successfully sent to Hub[" + hub.hubUrl() + "], for Topic[" + topic
                + "], with Callback [" + CALLBACK + "]";
        assertTrue(log.contains(" INFO " + success + ". Awaiting intent verification."), log);

        log = subscribe(hub.hubUrl(), topic, false);
        // Without intent verification the line must end right at the line separator, which shows
        // that nothing was appended after the Callback part.
        assertTrue(log.contains(" INFO " + success + System.lineSeparator()), log);
        assertFalse(log.contains("Awaiting"), log);
    }

    /**
     * A refusing or unreachable hub is logged as a failure, and the call still answers nil.
     */
    @Test
    void logsARefusalOrAnUnreachableHub() throws Exception {
        // An empty topic makes the hub answer 400, so the failure line must carry the status and
        // the hub's body text.
        String log = subscribe(hub.hubUrl(), "", true);
        assertTrue(log.contains(" ERROR Subscription Request failed at Hub[" + hub.hubUrl() + "], for Topic[]: "), log);
        assertTrue(log.contains("400: hub.topic and hub.callback are required"), log);

        int closedPort;
        // Binding port 0 and closing the socket at once yields a loopback port that most likely
        // has no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String closedHub = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/hub";
        log = subscribe(closedHub, "t", true);
        // (?s) lets .* cross lines, and \S requires a non-empty reason after the colon, whose
        // exact text depends on the client's exception.
        assertTrue(log.matches("(?s).* ERROR Subscription Request failed at Hub\\[" + closedHub
                + "], for Topic\\[t]: \\S.*"), log);
    }

    /**
     * Sends the subscription with the test's details through the module and answers what it
     * logged on standard error.
     */
    private static String subscribe(String hubUrl, String topic, boolean expectIntentVerification) {
        // Values use the runtime's types: target is a string array of hub URL then topic,
        // leaseSeconds a long and expectIntentVerification a boolean.
        MapValue details = new MapValue(new BMapType(BTypes.typeAny, false));
        details.put(new BmpStringValue("target"), new ArrayValueImpl(new BArrayType(BTypes.typeString, -1, false), -1L,
                new ListInitialValueEntry[] {new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(hubUrl)),
                        new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(topic))}));
        details.put(new BmpStringValue("callback"), new BmpStringValue(CALLBACK));
        details.put(new BmpStringValue("leaseSeconds"), 3600L);
        details.put(new BmpStringValue("secret"), new BmpStringValue("s3cret"));
        details.put(new BmpStringValue("expectIntentVerification"), expectIntentVerification);
        // The log lines go to System.err, so it is swapped for an autoflushing buffer, and the
        // finally block restores it even when the assertion fails.
        PrintStream stderr = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            // The call must answer nil even when the hub refuses or cannot be reached; failures
            // show only in the log.
            assertNull(subscriber_service_endpoint.invokeClientConnectorForSubscription(new Strand(),
                    new BmpStringValue(hubUrl), true, null, true, details, true));
        } finally {
            System.setErr(stderr);
        }
        return captured.toString();
    }
}
