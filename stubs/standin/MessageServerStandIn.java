package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.IDataHandler;
import org.xsocket.connection.IDisconnectHandler;
import org.xsocket.connection.INonBlockingConnection;
import org.xsocket.connection.IServer;
import org.xsocket.connection.Server;

/**
 * Stands in for the cloud message server of online (waiting) orders, which MessageClient,
 * MessageClientHandler and MessageClientServiceImpl/RemoteCall talk to.
 * <ul>
 * <li>xSocket lines ending in CRLF: {@code 1|entityId|mac} logs in and is answered {@code 2|1}
 * (or {@code 2|0|reason} for an entity that is not allowed); every 10 s each connection gets the
 * heartbeat {@code 0,}; when orders are handed in for an entity, its logged-in connections get
 * {@code 3}.</li>
 * <li>HTTP {@code POST /message?m=0001&uId=E&key=MAC}: {@code true} when entity E may connect;
 * {@code m=1001}: E's waiting orders not yet acknowledged, as a JSON array of
 * {waitingOrder, waitingInstances}, or {@code null} when there are none; {@code m=1002} with form
 * field {@code oid} (a JSON array of order ids): those orders are acknowledged and no longer
 * served.</li>
 * <li>HTTP {@code POST /orders} (control): hands in orders, a JSON object or array of
 * {waitingOrder, waitingInstances}; each order goes to the entity in waitingOrder.entityid (or
 * {@code ?uId=}). {@code GET /orders?uId=E} lists E's pending orders.</li>
 * </ul>
 * Start: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.MessageServerStandIn
 * -Dexec.args="--port=9999 --httpPort=9340"} ({@code --entities=E1,E2} limits who may connect; by
 * default every entity may).
 */
public class MessageServerStandIn {

    private final InetSocketAddress socketAddress;
    private final InetSocketAddress httpAddress;
    private final Set<String> allowed;

    /** Pending orders by entity id, then by order id. */
    private final Map<String, Map<String, JsonObject>> pending = new LinkedHashMap<String, Map<String, JsonObject>>();
    /** Logged-in connections and their entity id. */
    private final Map<INonBlockingConnection, String> connections = new ConcurrentHashMap<INonBlockingConnection, String>();

    private IServer socketServer;
    private HttpServer http;
    private Timer heartbeat;

    public MessageServerStandIn(String host, int port, int httpPort, String entities) {
        this.socketAddress = StandIns.loopback(host, port);
        this.httpAddress = StandIns.loopback(host, httpPort);
        this.allowed = new HashSet<String>();
        if (entities != null && !entities.trim().isEmpty()) {
            this.allowed.addAll(Arrays.asList(entities.trim().split("\\s*,\\s*")));
        }
    }

    boolean isAllowed(String entityId) {
        return entityId != null && !entityId.isEmpty() && (allowed.isEmpty() || allowed.contains(entityId));
    }

    // ------------------------------------------------------------------ xSocket lines

    class LineHandler implements IConnectHandler, IDataHandler, IDisconnectHandler {

        @Override
        public boolean onConnect(INonBlockingConnection connection) {
            log("connection from " + connection.getRemoteAddress());
            return true;
        }

        @Override
        public boolean onDisconnect(INonBlockingConnection connection) {
            connections.remove(connection);
            log("disconnected " + connection.getRemoteAddress());
            return true;
        }

        @Override
        public boolean onData(INonBlockingConnection connection) throws IOException {
            while (true) {
                String line;
                try {
                    line = connection.readStringByDelimiter("\r\n");
                } catch (BufferUnderflowException e) {
                    return true;
                }
                String[] parts = line.split("[|]");
                if ("1".equals(parts[0])) {
                    String entityId = parts.length > 1 ? parts[1] : null;
                    if (isAllowed(entityId)) {
                        boolean first = !connections.containsKey(connection);
                        connections.put(connection, entityId);
                        connection.write("2|1\r\n");
                        if (first) {
                            log("login ok: entity " + entityId + ", mac " + (parts.length > 2 ? parts[2] : ""));
                        }
                    } else {
                        connection.write("2|0|entity not allowed\r\n");
                        log("login refused: entity " + entityId);
                    }
                } else if (!line.isEmpty() && !"0,".equals(line)) {
                    log("ignored line " + line);
                }
            }
        }
    }

    private void notifyEntity(String entityId) {
        for (Map.Entry<INonBlockingConnection, String> e : connections.entrySet()) {
            if (entityId.equals(e.getValue())) {
                try {
                    e.getKey().write("3\r\n");
                } catch (IOException ex) {
                    log("notify failed: " + ex);
                }
            }
        }
    }

    // ------------------------------------------------------------------ orders

    /** Takes in orders (object or array); returns how many were stored. */
    public int handOrders(String json, String defaultEntityId) {
        JsonElement root = new JsonParser().parse(json);
        JsonArray list;
        if (root.isJsonArray()) {
            list = root.getAsJsonArray();
        } else {
            list = new JsonArray();
            list.add(root);
        }
        Set<String> touched = new HashSet<String>();
        int n = 0;
        synchronized (pending) {
            for (JsonElement e : list) {
                JsonObject detail = e.getAsJsonObject();
                JsonObject order = detail.getAsJsonObject("waitingOrder");
                if (order == null || !order.has("id")) {
                    throw new IllegalArgumentException("each order needs waitingOrder.id");
                }
                String entityId = order.has("entityid") ? order.get("entityid").getAsString() : defaultEntityId;
                if (entityId == null) {
                    throw new IllegalArgumentException("no entity for order " + order.get("id").getAsString());
                }
                Map<String, JsonObject> orders = pending.get(entityId);
                if (orders == null) {
                    orders = new LinkedHashMap<String, JsonObject>();
                    pending.put(entityId, orders);
                }
                orders.put(order.get("id").getAsString(), detail);
                touched.add(entityId);
                n++;
            }
        }
        for (String entityId : touched) {
            notifyEntity(entityId);
        }
        log("handed in " + n + " order(s) for " + touched);
        return n;
    }

    private String pendingJson(String entityId) {
        synchronized (pending) {
            Map<String, JsonObject> orders = pending.get(entityId);
            if (orders == null || orders.isEmpty()) {
                return "null";
            }
            JsonArray array = new JsonArray();
            for (JsonObject o : orders.values()) {
                array.add(o);
            }
            return array.toString();
        }
    }

    private int acknowledge(String entityId, String oidJson) {
        int n = 0;
        synchronized (pending) {
            Map<String, JsonObject> orders = pending.get(entityId);
            for (JsonElement id : new JsonParser().parse(oidJson).getAsJsonArray()) {
                if (orders != null && orders.remove(id.getAsString()) != null) {
                    n++;
                }
            }
        }
        return n;
    }

    class MessageHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, String> p = StandIns.decodeForm(ex.getRequestURI().getRawQuery(), "UTF-8");
            String body = new String(StandIns.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            p.putAll(StandIns.decodeForm(body, "UTF-8"));
            String m = p.get("m");
            String entityId = p.get("uId");
            try {
                if ("0001".equals(m)) {
                    StandIns.send(ex, 200, String.valueOf(isAllowed(entityId)));
                } else if ("1001".equals(m)) {
                    String json = pendingJson(entityId);
                    log("1001 for " + entityId + " -> " + ("null".equals(json) ? "no orders" : json));
                    StandIns.send(ex, 200, json);
                } else if ("1002".equals(m)) {
                    String oid = p.get("oid");
                    if (oid == null) {
                        StandIns.send(ex, 400, "oid missing");
                        return;
                    }
                    int n = acknowledge(entityId, oid);
                    log("1002 for " + entityId + ": " + n + " order(s) acknowledged " + oid);
                    StandIns.send(ex, 200, "true");
                } else {
                    StandIns.send(ex, 400, "unknown method " + m);
                }
            } catch (RuntimeException e) {
                StandIns.send(ex, 500, String.valueOf(e.getMessage()));
            }
        }
    }

    class OrdersHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, String> p = StandIns.decodeForm(ex.getRequestURI().getRawQuery(), "UTF-8");
            try {
                if ("POST".equals(ex.getRequestMethod())) {
                    String body = new String(StandIns.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                    StandIns.send(ex, 200, String.valueOf(handOrders(body, p.get("uId"))));
                } else {
                    StandIns.send(ex, 200, pendingJson(p.get("uId")));
                }
            } catch (RuntimeException e) {
                StandIns.send(ex, 400, String.valueOf(e.getMessage()));
            }
        }
    }

    // ------------------------------------------------------------------ life cycle

    public void start() throws IOException {
        socketServer = new Server(socketAddress.getAddress(), socketAddress.getPort(), new LineHandler());
        socketServer.start();
        http = HttpServer.create(httpAddress, 0);
        http.createContext("/message", new MessageHandler());
        http.createContext("/orders", new OrdersHandler());
        http.start();
        heartbeat = new Timer("message-heartbeat", true);
        heartbeat.schedule(new TimerTask() {
            @Override
            public void run() {
                List<INonBlockingConnection> list = new ArrayList<INonBlockingConnection>(connections.keySet());
                for (INonBlockingConnection c : list) {
                    try {
                        c.write("0,\r\n");
                    } catch (IOException e) {
                        connections.remove(c);
                    }
                }
            }
        }, 10000, 10000);
        log("lines on " + socketAddress.getHostString() + ":" + socketServer.getLocalPort() + ", HTTP on " + http.getAddress());
    }

    public int getPort() {
        return socketServer.getLocalPort();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public void stop() throws IOException {
        if (heartbeat != null) {
            heartbeat.cancel();
        }
        if (http != null) {
            http.stop(0);
        }
        if (socketServer != null) {
            socketServer.close();
        }
    }

    static void log(String text) {
        System.out.println("[message-standin] " + text);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = StandIns.args(argv);
        MessageServerStandIn server = new MessageServerStandIn(StandIns.arg(args, "host", "127.0.0.1"),
                StandIns.intArg(args, "port", 9999), StandIns.intArg(args, "httpPort", 9340),
                StandIns.arg(args, "entities", ""));
        server.start();
        Thread.currentThread().join();
    }
}
