/*
 * Stand-in for the app's two servers, which can't be had here, on loopback (an ephemeral port):
 * the content host (MZ_GettablesFromHost, MZ_GetTblStatusFromHost), answering from a content file read
 * at each request, and the message host (InsertMessage), which keeps each message it gets.
 * Point the app at it with the system property mz.host = address().
 */
package hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HostServer {
    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public HostServer(Path content) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/MZ_GettablesFromHost", exchange -> send(exchange, Files.readString(content)));
        server.createContext("/MZ_GetTblStatusFromHost", exchange -> {
            try {
                JSONObject tables = new JSONObject(Files.readString(content));
                send(exchange, new JSONObject().put("tbl_status", tables.get("tbl_status")).toString());
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.createContext("/InsertMessage", exchange -> {
            Map<String, String> message = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] field = pair.split("=", 2);
                message.put(field[0], URLDecoder.decode(field.length > 1 ? field[1] : "", StandardCharsets.UTF_8));
            }
            messages.add(message);
            send(exchange, "{\"result\":\"ok\"}");
        });
        server.start();
    }

    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
