package standin;

import com.elnolin.bo.Base;
import com.elnolin.bo.BaseDiff;
import com.elnolin.eatery.regist.EateryTableClassRegist;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.protocol.cluster.domin.sort.LoginNotify;
import com.elnolin.protocol.core.codec.ProtocolSortCodecFactory;
import com.elnolin.protocol.core.domain.IProtocolItem;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.domain.item.AbstractBagItem;
import com.elnolin.protocol.domain.item.InitializeEnd;
import com.elnolin.protocol.domain.item.InitializeIsEnd;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.ObjectItem;
import com.elnolin.protocol.domain.item.ResultItem;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;
import com.elnolin.protocol.domain.item.Synchronization;
import com.elnolin.protocol.domain.sort.Heartbeat;
import com.elnolin.protocol.domain.sort.InitLogin;
import com.elnolin.protocol.domain.sort.Login;
import com.elnolin.protocol.domain.sort.LoginResult;
import com.elnolin.protocol.domain.sort.Operator;
import com.elnolin.protocol.domain.sort.OperatorReply;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * Stands in for the chain's cloud sync server (the Mina protocol server that the shop's
 * UdpClientHandler/ProtocolClientHandler talk to), speaking the project's own protocol classes and
 * frame codec.
 * <ul>
 * <li>InitLogin with the sample shop's code and init password: answers LoginResult, sends every row
 * of the data file as InitializeResult bags, then InitializeEnd once all bags are acknowledged (or
 * when the client asks InitializeIsEnd after everything went out).</li>
 * <li>Login with the sample shop's id: answers LoginResult; the first machine (mac) that logs in
 * is bound to the shop and other machines are refused.</li>
 * <li>Save bags from a logged-in client are stored (a row is replaced unless the stored version is
 * newer) and every record is acknowledged with OperatorReply(SaveResult).</li>
 * <li>Heartbeat is answered with Heartbeat; Synchronization from the client sends back all rows.</li>
 * <li>Commands (stdin, or one per line on the control port): {@code push TABLE ID field=value ...}
 * changes a stored row, raises its version and sends it as Operator(Save); {@code resync} sends
 * Operator(Synchronization); {@code notify} sends LoginNotify; {@code status}; {@code rows TABLE};
 * {@code uploads}; {@code bags} (sizes of the Save bags received since the last call);
 * {@code bind MAC} (binds the shop to that machine, so other machines are refused).</li>
 * </ul>
 * Start: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.SyncServerStandIn
 * -Dexec.args="--port=9300 --control=9301 --data=stubs/data/sample-shop.json"}
 */
public class SyncServerStandIn {

    private static final String LOGGED_IN = "standin.loggedIn";
    private static final String INIT = "standin.init";

    private final InetSocketAddress address;
    private final int controlPort;
    private final int bagSize;
    private final ITableClassRegist regist = new EateryTableClassRegist();

    private String shopCode;
    private String initPassword;
    private String shopId;
    private volatile String boundMac;

    /** Rows by TABLE:id, in data-file order. */
    private final Map<String, Base> rows = new LinkedHashMap<String, Base>();
    /** Rows uploaded by the client, by TABLE:id. */
    private final Map<String, Base> uploads = new LinkedHashMap<String, Base>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private final AtomicInteger pushAcks = new AtomicInteger();
    /** Sizes of the Save bags received since the last {@code bags} command. */
    private final List<Integer> bagSizes = new ArrayList<Integer>();

    private NioSocketAcceptor acceptor;
    private ServerSocket controlSocket;

    /** Initialisation progress of one session. */
    static final class InitState {
        volatile int bags;
        final AtomicInteger acked = new AtomicInteger();
        volatile boolean allSent;
        volatile boolean ended;
    }

    public SyncServerStandIn(String host, int port, int controlPort, File dataFile, int bagSize) throws IOException {
        this.address = StandIns.loopback(host, port);
        this.controlPort = controlPort;
        this.bagSize = bagSize;
        load(dataFile);
    }

    // ------------------------------------------------------------------ data

    private void load(File dataFile) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        JsonObject shop = root.getAsJsonObject("shop");
        shopCode = shop.get("code").getAsString();
        initPassword = shop.get("initPassword").getAsString();
        String entityId = root.has("entityId") ? root.get("entityId").getAsString() : null;
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        for (JsonElement e : root.getAsJsonArray("rows")) {
            JsonObject obj = e.getAsJsonObject().deepCopy();
            String table;
            Class<? extends Base> clazz;
            if (obj.has("class")) {
                // a class the table registry does not list, e.g. ShopBind
                try {
                    clazz = Class.forName(obj.remove("class").getAsString()).asSubclass(Base.class);
                } catch (ClassNotFoundException ex) {
                    throw new IllegalArgumentException("unknown class in " + dataFile, ex);
                }
                table = tableOf(clazz);
            } else {
                table = obj.remove("table").getAsString().toUpperCase();
                clazz = regist.getClass(table);
            }
            if (clazz == null) {
                throw new IllegalArgumentException("unknown table " + table + " in " + dataFile);
            }
            for (String name : obj.keySet()) {
                if (findField(clazz, name) == null) {
                    log("warning: " + clazz.getSimpleName() + " has no field " + name + " (ignored)");
                }
            }
            Base row = gson.fromJson(obj, clazz);
            if (row.getId() == null) {
                throw new IllegalArgumentException("row without id in table " + table);
            }
            if (row.getLastVer() == null) {
                row.setLastVer(1);
            }
            if (row.getIsValid() == null) {
                row.setIsValid(Base.TRUE);
            }
            if (row.getCreateTime() == null) {
                row.setCreateTime(now);
            }
            if (row.getOpTime() == null) {
                row.setOpTime(now);
            }
            if (row instanceof BaseDiff && ((BaseDiff) row).getEntityId() == null) {
                ((BaseDiff) row).setEntityId(entityId);
            }
            if ("SHOP".equals(table)) {
                shopId = row.getId();
            }
            rows.put(key(table, row.getId()), row);
        }
        if (shopId == null) {
            throw new IllegalArgumentException("no SHOP row in " + dataFile);
        }
    }

    private static String key(String table, String id) {
        return table + ":" + id;
    }

    private String tableOf(Base row) {
        return tableOf(row.getClass());
    }

    private String tableOf(Class<? extends Base> clazz) {
        String name = regist.getTableName(clazz);
        return name != null ? name : clazz.getSimpleName().toUpperCase();
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ server

    public void start() throws IOException {
        acceptor = new NioSocketAcceptor();
        acceptor.setReuseAddress(true);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolSortCodecFactory()));
        acceptor.setHandler(new Handler());
        acceptor.bind(address);
        log("listening on " + acceptor.getLocalAddress() + ", shop code=" + shopCode + ", shop id=" + shopId
                + ", " + rows.size() + " rows");
        if (controlPort > 0) {
            controlSocket = new ServerSocket();
            controlSocket.setReuseAddress(true);
            controlSocket.bind(StandIns.loopback(address.getHostString(), controlPort));
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serveControl();
                }
            }, "sync-control");
            t.setDaemon(true);
            t.start();
            log("control port " + controlSocket.getLocalPort());
        }
    }

    public int getPort() {
        return acceptor.getLocalAddress().getPort();
    }

    public void stop() {
        if (controlSocket != null) {
            try {
                controlSocket.close();
            } catch (IOException e) {
                // closing
            }
        }
        if (acceptor != null) {
            acceptor.unbind();
            acceptor.dispose(true);
        }
    }

    private class Handler extends IoHandlerAdapter {

        @Override
        public void sessionOpened(IoSession session) {
            log("session opened " + session.getRemoteAddress());
        }

        @Override
        public void sessionClosed(IoSession session) {
            log("session closed " + session.getRemoteAddress());
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause) {
            log("error on " + session.getRemoteAddress() + ": " + cause);
        }

        @Override
        public void messageReceived(IoSession session, Object message) {
            if (message instanceof Heartbeat) {
                session.write(Heartbeat.getInstance());
            } else if (message instanceof InitLogin) {
                initLogin(session, (InitLogin) message);
            } else if (message instanceof Login) {
                login(session, (Login) message);
            } else if (message instanceof Operator) {
                if (!isLoggedIn(session)) {
                    log("ignored operator from a session that is not logged in");
                    return;
                }
                operator(session, ((Operator) message).getProtocolItem());
            } else if (message instanceof OperatorReply) {
                reply(session, (OperatorReply) message);
            } else {
                log("ignored " + message.getClass().getSimpleName());
            }
        }
    }

    private static boolean isLoggedIn(IoSession session) {
        return Boolean.TRUE.equals(session.getAttribute(LOGGED_IN));
    }

    private void login(IoSession session, Login login) {
        String refusal = null;
        if (!shopId.equals(login.getAppId())) {
            refusal = "unknown shop " + login.getAppId();
        } else if (boundMac != null && !boundMac.equals(login.getMac())) {
            refusal = "shop is bound to another machine";
        }
        if (refusal == null) {
            if (boundMac == null) {
                boundMac = login.getMac();
            }
            session.setAttribute(LOGGED_IN, Boolean.TRUE);
            session.write(new LoginResult(true, "login ok"));
            log("login ok: shop " + login.getAppId() + ", mac " + login.getMac() + ", version " + login.getLoginExtra());
        } else {
            session.setAttribute(LOGGED_IN, Boolean.FALSE);
            session.write(new LoginResult(false, refusal));
            log("login refused: " + refusal);
        }
    }

    private void initLogin(final IoSession session, InitLogin login) {
        if (!shopCode.equals(login.getInitName()) || !initPassword.equals(login.getInitCode())) {
            session.setAttribute(LOGGED_IN, Boolean.FALSE);
            session.write(new LoginResult(false, "wrong shop code or init password"));
            log("init login refused for " + login.getInitName());
            return;
        }
        boundMac = login.getMac();
        session.setAttribute(LOGGED_IN, Boolean.TRUE);
        final InitState state = new InitState();
        session.setAttribute(INIT, state);
        session.write(new LoginResult(true, "init login ok"));
        log("init login ok: shop " + shopCode + ", mac " + login.getMac() + "; sending " + rows.size() + " rows");
        final List<ObjectItem> all = new ArrayList<ObjectItem>();
        synchronized (rows) {
            for (Base row : rows.values()) {
                all.add(new ObjectItem(row, null, null));
            }
        }
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                List<List<ObjectItem>> bags = split(all);
                state.bags = bags.size();
                for (List<ObjectItem> bag : bags) {
                    session.write(new Operator(new InitializeResult(bag))).awaitUninterruptibly();
                }
                state.allSent = true;
                log("init: " + bags.size() + " bags sent");
                endInitIfDone(session, state, false);
            }
        }, "sync-init-sender");
        sender.setDaemon(true);
        sender.start();
    }

    private List<List<ObjectItem>> split(List<ObjectItem> all) {
        List<List<ObjectItem>> bags = new ArrayList<List<ObjectItem>>();
        for (int i = 0; i < all.size(); i += bagSize) {
            bags.add(new ArrayList<ObjectItem>(all.subList(i, Math.min(all.size(), i + bagSize))));
        }
        return bags;
    }

    /** Sends InitializeEnd once: when every bag is acknowledged, or on request after all went out. */
    private synchronized void endInitIfDone(IoSession session, InitState state, boolean asked) {
        if (state.ended || !state.allSent) {
            return;
        }
        if (state.acked.get() >= state.bags || asked) {
            state.ended = true;
            session.write(new Operator(new InitializeEnd()));
            log("init: InitializeEnd sent (" + state.acked.get() + "/" + state.bags + " bags acknowledged)");
        }
    }

    private void operator(IoSession session, IProtocolItem item) {
        if (item instanceof InitializeIsEnd) {
            InitState state = (InitState) session.getAttribute(INIT);
            log("client asks InitializeIsEnd");
            if (state != null) {
                endInitIfDone(session, state, true);
            }
        } else if (item instanceof Synchronization) {
            log("client asks for synchronization: sending all rows");
            List<ObjectItem> all = new ArrayList<ObjectItem>();
            synchronized (rows) {
                for (Base row : rows.values()) {
                    all.add(new ObjectItem(row, null, null));
                }
            }
            for (List<ObjectItem> bag : split(all)) {
                session.write(new Operator(new Save(bag)));
            }
        } else if (item instanceof AbstractBagItem) {
            List<ResultItem> results = new ArrayList<ResultItem>();
            List<ObjectItem> items = ((AbstractBagItem) item).getItems();
            if (items != null) {
                synchronized (bagSizes) {
                    bagSizes.add(items.size());
                }
                for (ObjectItem objectItem : items) {
                    if (!(objectItem.getItem() instanceof Base)) {
                        continue;
                    }
                    Base row = (Base) objectItem.getItem();
                    String table = tableOf(row);
                    store(table, row);
                    results.add(new ResultItem(table, row.getId(), row.getLastVer()));
                }
            }
            uploadCount.addAndGet(results.size());
            session.write(new OperatorReply(new SaveResult(true, results)));
            log("received " + results.size() + " records, acknowledged");
        } else {
            log("ignored item " + (item == null ? null : item.getClass().getSimpleName()));
        }
    }

    private void store(String table, Base row) {
        String key = key(table, row.getId());
        synchronized (rows) {
            Base old = rows.get(key);
            if (old == null || old.getLastVer() == null || row.getLastVer() == null
                    || row.getLastVer() >= old.getLastVer()) {
                rows.put(key, row);
            }
            uploads.put(key, row);
        }
    }

    private void reply(IoSession session, OperatorReply reply) {
        int n = reply.getResultItem() == null || reply.getResultItem().getItems() == null ? 0
                : reply.getResultItem().getItems().size();
        InitState state = (InitState) session.getAttribute(INIT);
        if (state != null && !state.ended) {
            state.acked.incrementAndGet();
            endInitIfDone(session, state, false);
        } else {
            pushAcks.addAndGet(n);
            if (n > 0) {
                for (ResultItem r : reply.getResultItem().getItems()) {
                    log("client acknowledged " + r.getName() + " " + r.getId() + " v" + r.getVersion());
                }
            }
        }
    }

    private Collection<IoSession> loggedInSessions() {
        List<IoSession> list = new ArrayList<IoSession>();
        for (IoSession s : acceptor.getManagedSessions().values()) {
            if (isLoggedIn(s)) {
                list.add(s);
            }
        }
        return list;
    }

    private int sendToLoggedIn(IProtocolSort sort) {
        Collection<IoSession> sessions = loggedInSessions();
        for (IoSession s : sessions) {
            s.write(sort).awaitUninterruptibly();
        }
        return sessions.size();
    }

    // ------------------------------------------------------------------ commands

    /** Runs one command line and returns its output. */
    public String command(String line) {
        String[] parts = line.trim().split("\\s+");
        if (parts.length == 0 || parts[0].isEmpty()) {
            return "";
        }
        try {
            switch (parts[0]) {
            case "push":
                return push(parts);
            case "resync":
                return "Synchronization sent to " + sendToLoggedIn(new Operator(new Synchronization())) + " session(s)";
            case "notify":
                return "LoginNotify sent to " + sendToLoggedIn(LoginNotify.getInstance()) + " session(s)";
            case "status":
                return "sessions=" + acceptor.getManagedSessionCount() + " loggedIn=" + loggedInSessions().size()
                        + " rows=" + rows.size() + " uploadedRecords=" + uploadCount.get() + " pushAcks=" + pushAcks.get();
            case "rows": {
                StringBuilder sb = new StringBuilder();
                String prefix = parts.length > 1 ? parts[1].toUpperCase() + ":" : "";
                synchronized (rows) {
                    for (Map.Entry<String, Base> e : rows.entrySet()) {
                        if (e.getKey().startsWith(prefix)) {
                            sb.append(e.getKey()).append(" v").append(e.getValue().getLastVer()).append('\n');
                        }
                    }
                }
                return sb.toString().trim();
            }
            case "uploads": {
                StringBuilder sb = new StringBuilder();
                synchronized (rows) {
                    for (Map.Entry<String, Base> e : uploads.entrySet()) {
                        sb.append(e.getKey()).append(" v").append(e.getValue().getLastVer()).append('\n');
                    }
                }
                return sb.toString().trim();
            }
            case "bags":
                synchronized (bagSizes) {
                    String sizes = bagSizes.toString();
                    bagSizes.clear();
                    return sizes;
                }
            case "bind":
                if (parts.length < 2) {
                    return "ERR usage: bind MAC";
                }
                boundMac = parts[1];
                return "shop bound to " + boundMac;
            case "help":
                return "push TABLE ID field=value ... | resync | notify | status | rows [TABLE] | uploads | bags | bind MAC";
            default:
                return "ERR unknown command " + parts[0];
            }
        } catch (RuntimeException e) {
            return "ERR " + e.getMessage();
        }
    }

    private String push(String[] parts) {
        if (parts.length < 3) {
            return "ERR usage: push TABLE ID field=value ...";
        }
        String table = parts[1].toUpperCase();
        Base row;
        synchronized (rows) {
            row = rows.get(key(table, parts[2]));
            if (row == null) {
                return "ERR no row " + table + " " + parts[2];
            }
            for (int i = 3; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq <= 0) {
                    return "ERR expected field=value, got " + parts[i];
                }
                setField(row, parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            row.setLastVer(row.getLastVer() == null ? 1 : row.getLastVer() + 1);
            row.setOpTime(System.currentTimeMillis());
        }
        List<ObjectItem> bag = new ArrayList<ObjectItem>();
        bag.add(new ObjectItem(row, null, null));
        int n = sendToLoggedIn(new Operator(new Save(bag)));
        return "pushed " + table + " " + row.getId() + " v" + row.getLastVer() + " to " + n + " session(s)";
    }

    private static void setField(Object target, String name, String text) {
        Field field = findField(target.getClass(), name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name + " in " + target.getClass().getSimpleName());
        }
        field.setAccessible(true);
        try {
            field.set(target, convert(field.getType(), text));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Class<?> type, String text) {
        if ("null".equals(text)) {
            return null;
        }
        if (type == String.class) {
            return text;
        } else if (type == Short.class || type == short.class) {
            return Short.valueOf(text);
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        } else if (type == Double.class || type == double.class) {
            return Double.valueOf(text);
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == java.math.BigDecimal.class) {
            return new java.math.BigDecimal(text);
        }
        throw new IllegalArgumentException("cannot set a field of type " + type.getSimpleName());
    }

    private void serveControl() {
        while (!controlSocket.isClosed()) {
            try (Socket s = controlSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
                String line;
                while ((line = in.readLine()) != null) {
                    String result = command(line);
                    log("control: " + line + " -> " + result);
                    out.println(result);
                    out.println(".");
                }
            } catch (IOException e) {
                if (!controlSocket.isClosed()) {
                    log("control error: " + e);
                }
            }
        }
    }

    static void log(String text) {
        System.out.println("[sync-standin] " + text);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = StandIns.args(argv);
        final SyncServerStandIn server = new SyncServerStandIn(StandIns.arg(args, "host", "127.0.0.1"),
                StandIns.intArg(args, "port", 9300), StandIns.intArg(args, "control", 9301),
                new File(StandIns.arg(args, "data", "stubs/data/sample-shop.json")), StandIns.intArg(args, "bag", 50));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println(server.command(line));
        }
        // stdin closed: keep serving until the process is stopped
        Thread.currentThread().join();
    }
}
