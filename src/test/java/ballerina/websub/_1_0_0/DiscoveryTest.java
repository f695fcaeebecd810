/*
 * Tests for hub and topic discovery. Before each test, a loopback HttpServer is started on an
 * ephemeral port; each test calls retrieveHubAndTopicUrl on a new strand and checks the answer;
 * after each test the server is stopped. One resource sends Link headers, and another sends none.
 * A third case uses a port that nothing listens on. Successful discovery must answer a two-element
 * array of hub then topic, and every failure must answer an error of type WebSubError.
 */
package ballerina.websub._1_0_0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Hub and topic discovery through retrieveHubAndTopicUrl, against resources on a local server.
 */
class DiscoveryTest {
    private HttpServer server;
    private String base;

    /**
     * Serves /two-hubs, whose Link headers name two hubs and a self link, and /no-links.
     */
    @BeforeEach
    void startServer() throws IOException {
        // Port 0 asks for any free port, and the resources are bound to loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // base is built after binding, so it holds the real port, and the Link headers use it.
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/two-hubs", exchange -> {
            // The first header line carries a hub and a self link, and a second line carries
            // another hub. Discovery has to read both lines and keep the first hub.
            exchange.getResponseHeaders().add("Link", "<" + base + "/hub-a>; rel=\"hub\", <" + base + "/topic>; rel=self");
            exchange.getResponseHeaders().add("Link", "<" + base + "/hub-b>; rel=\"hub\"");
            // -1 sends the status with no body. Discovery only reads the headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/no-links", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /**
     * Stops the local server.
     */
    @AfterEach
    void stopServer() {
        // A delay of 0 stops the server at once, so the next test can bind afresh.
        server.stop(0);
    }

    /**
     * Two hubs and a self link discover (first hub, topic).
     */
    @Test
    void answersTheFirstHubAndTheTopic() {
        // Element 0 is the hub and element 1 is the topic, as discovery answers them.
        ArrayValue hubAndTopic = (ArrayValue) discover(base + "/two-hubs");
        assertEquals(base + "/hub-a", hubAndTopic.getBString(0).getValue());
        assertEquals(base + "/topic", hubAndTopic.getBString(1).getValue());
    }

    /**
     * A resource without Link headers answers a WebSubError.
     */
    @Test
    void answersAWebSubErrorWithoutLinks() {
        ErrorValue error = assertInstanceOf(ErrorValue.class, discover(base + "/no-links"));
        // Checking that the type is the same object means the error is exactly WebSubError, not
        // just any error.
        assertSame(___init.$type$WebSubError, error.getType());
    }

    /**
     * An unreachable resource answers a WebSubError naming the URL and the client's message.
     */
    @Test
    void answersAWebSubErrorForAnUnreachableResource() throws IOException {
        // The port is bound and then released, so nothing listens on it when discovery connects.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/r";
        ErrorValue error = assertInstanceOf(ErrorValue.class, discover(url));
        assertSame(___init.$type$WebSubError, error.getType());
        String prefix = "Error occurred with WebSub discovery for Resource URL [" + url + "]: ";
        // The message must start with the prefix and add the client's text after it. The message
        // itself is passed as the failure text.
        assertTrue(error.getMessage().startsWith(prefix) && error.getMessage().length() > prefix.length(),
                error.getMessage());
    }

    /**
     * Runs discovery for the resource URL on a new strand.
     */
    private static Object discover(String resourceUrl) {
        // The URL is followed by its passed flag, and the second argument is given as null with
        // its flag.
        return subscriber_service_endpoint.retrieveHubAndTopicUrl(new Strand(), new BmpStringValue(resourceUrl), true,
                null, true);
    }
}
