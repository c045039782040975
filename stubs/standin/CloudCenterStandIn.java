package standin;

import com.elnolin.protocol.cluster.server.IRequestServer;
import com.elnolin.protocol.cluster.server.IRootUrlService;
import com.elnolin.protocol.cluster.server.SimpleServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cloud's central Hessian services that the shop server asks before it talks to
 * the other cloud servers:
 * <ul>
 * <li>{@code /remote/hessian/requestServer} ({@link IRequestServer}): the server-assignment call of
 * SystemInitServiceImpl. Each shop code is assigned one of the configured sync servers (the same
 * one every time, chosen by the code's hash); a wrong key is refused.</li>
 * <li>{@code /remote/hessian/rootUrlService} ({@link IRootUrlService}): the root URLs of the card,
 * reserve and other services, as configured.</li>
 * </ul>
 * Start: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.CloudCenterStandIn
 * -Dexec.args="--port=9310 --sync=127.0.0.1:9300 --cardRoot=http://127.0.0.1:9330/"}
 * ({@code --sync} takes several host:port entries separated by ',', {@code --type} 1 = TCP).
 */
public class CloudCenterStandIn {

    private final InetSocketAddress address;
    private final List<SimpleServer> syncServers = new ArrayList<SimpleServer>();
    private final String key;
    private final String cardRoot;
    private final String reserveRoot;
    private final String root;
    private HttpServer http;

    public CloudCenterStandIn(String host, int port, String syncServers, int type, String key, String cardRoot,
            String reserveRoot, String root) {
        this.address = StandIns.loopback(host, port);
        for (String s : syncServers.split(",")) {
            String hostPort = s.trim();
            int colon = hostPort.lastIndexOf(':');
            SimpleServer server = new SimpleServer();
            server.setIp(hostPort.substring(0, colon));
            server.setPort(Integer.parseInt(hostPort.substring(colon + 1)));
            server.setType(type);
            this.syncServers.add(server);
        }
        this.key = key;
        this.cardRoot = cardRoot;
        this.reserveRoot = reserveRoot;
        this.root = root;
    }

    /** The server-assignment service. */
    class RequestServer implements IRequestServer {
        @Override
        public SimpleServer assignServer(String shopCode, String requestKey) {
            if (!key.equals(requestKey)) {
                throw new IllegalArgumentException("wrong key");
            }
            if (shopCode == null || shopCode.trim().isEmpty()) {
                return null;
            }
            SimpleServer server = syncServers.get(Math.abs(shopCode.hashCode() % syncServers.size()));
            log("assignServer(" + shopCode + ") -> " + server);
            return server;
        }
    }

    /** The root-URL lookup. */
    class RootUrlService implements IRootUrlService {
        @Override
        public String getReserveServiceRootUrl(String shopId) {
            return reserveRoot;
        }

        @Override
        public String getCardServiceRootUrl(String shopId) {
            log("getCardServiceRootUrl(" + shopId + ") -> " + cardRoot);
            return cardRoot;
        }

        @Override
        public String getRootUrl2(String shopId) {
            return root;
        }

        @Override
        public String getEateryRootUrl(String shopId, String entityId) {
            return root;
        }
    }

    public void start() throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/remote/hessian/requestServer", StandIns.hessian(new RequestServer(), IRequestServer.class));
        http.createContext("/remote/hessian/rootUrlService", StandIns.hessian(new RootUrlService(), IRootUrlService.class));
        http.start();
        log("listening on " + http.getAddress() + ", sync servers " + syncServers);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    static void log(String text) {
        System.out.println("[center-standin] " + text);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = StandIns.args(argv);
        String host = StandIns.arg(args, "host", "127.0.0.1");
        CloudCenterStandIn center = new CloudCenterStandIn(host, StandIns.intArg(args, "port", 9310),
                StandIns.arg(args, "sync", "127.0.0.1:9300"), StandIns.intArg(args, "type", 1),
                StandIns.arg(args, "key", "<assign-server-key>"),
                StandIns.arg(args, "cardRoot", "http://127.0.0.1:9330/"),
                StandIns.arg(args, "reserveRoot", "http://127.0.0.1:9310/"),
                StandIns.arg(args, "root", "http://127.0.0.1:9310/"));
        center.start();
        Thread.currentThread().join();
    }
}
