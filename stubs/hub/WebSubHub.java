// Stand-in for a WebSub hub and a publisher, written for this project: a real HTTP server on the
// loopback address that tests and the example talk to.
package hub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A WebSub hub with its publisher. POST /hub takes a form-encoded subscription or unsubscription
 * request: 202, then intent verification by a GET on the callback, which verifies the change only
 * when it answers the challenge; 400 when hub.topic or hub.callback is missing or empty. A GET on any other path
 * is a resource whose Link headers name this hub and the resource's own URL as the topic.
 * {@link #publish} POSTs content to a topic's verified callbacks.
 */
public class WebSubHub {
    private final HttpServer server;
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private final List<Map<String, String>> subscriptionRequests = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> verifiedCallbacks = new ConcurrentHashMap<>();

    /**
     * Starts the hub on the loopback address at port, or at a free port when port is 0.
     */
    public WebSubHub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Answers the base URL of the server, such as http://127.0.0.1:PORT.
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * Answers the hub's URL, where subscription requests go.
     */
    public String hubUrl() {
        return baseUrl() + "/hub";
    }

    /**
     * Answers the form fields of each subscription request received, in order.
     */
    public List<Map<String, String>> subscriptionRequests() {
        return subscriptionRequests;
    }

    /**
     * Waits until some subscriber of topic is verified, for at most timeoutMillis; answers whether
     * one is.
     */
    public synchronized boolean awaitVerified(String topic, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (verifiedCallbacks.getOrDefault(topic, Set.of()).isEmpty() && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return !verifiedCallbacks.getOrDefault(topic, Set.of()).isEmpty();
    }

    /**
     * POSTs content as text to each verified callback of topic; answers how many accepted it. A
     * callback that cannot be reached accepts nothing, and the others still get the content.
     */
    public int publish(String topic, String content) throws InterruptedException {
        int accepted = 0;
        for (String callback : verifiedCallbacks.getOrDefault(topic, Set.of())) {
            // Content goes out with no X-Hub-Signature header even when the subscription carried
            // hub.secret, unlike a WebSub hub, which must sign it then.
            HttpRequest request = HttpRequest.newBuilder(URI.create(callback)).header("Content-Type", "text/plain")
                    .POST(HttpRequest.BodyPublishers.ofString(content)).build();
            try {
                if (client.send(request, HttpResponse.BodyHandlers.discarding()).statusCode() / 100 == 2) {
                    accepted++;
                }
            } catch (IOException e) {
                // an unreachable callback accepts nothing
            }
        }
        return accepted;
    }

    /**
     * Stops the server.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * Serves a subscription request on /hub, or the discovery resource on any other path.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/hub")) {
                Map<String, String> form = decodeForm(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                subscriptionRequests.add(form);
                if (form.getOrDefault("hub.topic", "").isEmpty() || form.getOrDefault("hub.callback", "").isEmpty()) {
                    respond(exchange, 400, "hub.topic and hub.callback are required");
                    return;
                }
                // Verification runs after the 202 is sent but on this handler's own thread, so the
                // server takes no other request until the callback answers or fails.
                respond(exchange, 202, "");
                verifyIntent(form);
            } else if ("GET".equals(exchange.getRequestMethod()) && !path.equals("/hub")) {
                exchange.getResponseHeaders().add("Link", "<" + hubUrl() + ">; rel=\"hub\"");
                exchange.getResponseHeaders().add("Link", "<" + baseUrl() + path + ">; rel=\"self\"");
                respond(exchange, 200, "resource " + path);
            } else {
                respond(exchange, 405, "");
            }
        }
    }

    /**
     * Verifies a subscriber's intent: a GET on its callback with hub.mode, hub.topic, a random
     * hub.challenge and hub.lease_seconds. Only when it answers 2xx with the challenge as its body
     * is the callback verified for the topic, or, for an unsubscription, no longer verified.
     */
    private void verifyIntent(Map<String, String> form) {
        String callback = form.get("hub.callback");
        String topic = form.get("hub.topic");
        String challenge = UUID.randomUUID().toString();
        String query = "hub.mode=" + encode(form.getOrDefault("hub.mode", "subscribe")) + "&hub.topic=" + encode(topic)
                + "&hub.challenge=" + challenge + "&hub.lease_seconds="
                + encode(form.getOrDefault("hub.lease_seconds", "86400"));
        try {
            HttpResponse<String> answer = client.send(HttpRequest.newBuilder(
                    URI.create(callback + (callback.contains("?") ? "&" : "?") + query)).GET().build(),
                    HttpResponse.BodyHandlers.ofString());
            if (answer.statusCode() / 100 != 2 || !challenge.equals(answer.body())) {
                return;
            }
        } catch (IOException | IllegalArgumentException e) {
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // Verified callbacks are kept with no lease expiry here, while a WebSub hub drops a
        // subscription once its lease_seconds run out.
        Set<String> callbacks = verifiedCallbacks.computeIfAbsent(topic, key -> ConcurrentHashMap.newKeySet());
        if ("unsubscribe".equals(form.get("hub.mode"))) {
            callbacks.remove(callback);
        } else {
            callbacks.add(callback);
        }
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Decodes a form-encoded body into its fields.
     */
    private static Map<String, String> decodeForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            if (nameAndValue.length == 2) {
                fields.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /**
     * Form-encodes one value.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Sends the status and text body.
     */
    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
