// ESB stand-in: an HTTP server on loopback that keeps each body posted to /<interface id> and answers from the request.
package esb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class EsbStandIn {
    private final Map<String, List<String>> received = new HashMap<>();
    private final HttpServer server;

    public EsbStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() { return server.getAddress().getPort(); }
    public synchronized List<String> received(String interfaceId) { return received.get(interfaceId); }
    public void stop() { server.stop(0); }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String interfaceId = exchange.getRequestURI().getPath().substring(1);
        List<String> bodies = received.computeIfAbsent(interfaceId, id -> new ArrayList<>());
        bodies.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
        byte[] reply = ("{\"interfaceId\":\"" + interfaceId + "\",\"received\":" + bodies.size() + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ESB stand-in on http://localhost:" + new EsbStandIn(Integer.parseInt(args[0])).getPort());
    }
}
