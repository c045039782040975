package standin;

import com.elnolin.eatery.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Stands in for the cloud file server that attachments are downloaded from
 * (DownloadFileServiceImpl/DownloadFileServiceImpl2, Download/DownloadRunnable):
 * <ul>
 * <li>{@code GET /zmfile/md5.action?path=NAME}: the MD5 (32 lower-case hex digits) of the file,
 * or an empty answer when the server has no such file.</li>
 * <li>{@code GET /upload_files/NAME}: the file; a {@code Range: bytes=N-} request gets the rest
 * from N (206), or 416 when N is at or past the end.</li>
 * </ul>
 * Files are served from the {@code --root} folder only; names that leave it are refused.
 * Start: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.FileServerStandIn
 * -Dexec.args="--port=9320 --root=stubs/data/files"}
 */
public class FileServerStandIn {

    private final InetSocketAddress address;
    private final File root;
    private HttpServer http;

    public FileServerStandIn(String host, int port, File root) {
        this.address = StandIns.loopback(host, port);
        this.root = root;
    }

    /** The file under the root, or null when the name leaves the root. */
    File resolve(String name) throws IOException {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String base = root.getCanonicalPath() + File.separator;
        File file = new File(root, name);
        return file.getCanonicalPath().startsWith(base) ? file : null;
    }

    public void start() throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/zmfile/md5.action", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = StandIns.decodeForm(ex.getRequestURI().getRawQuery(), "UTF-8");
                File file = resolve(q.get("path"));
                if (file == null || !file.isFile()) {
                    log("md5 " + q.get("path") + " -> (none)");
                    StandIns.send(ex, 200, "");
                    return;
                }
                String md5;
                try (InputStream in = new FileInputStream(file)) {
                    md5 = MD5.encode(in);
                }
                log("md5 " + q.get("path") + " -> " + md5);
                StandIns.send(ex, 200, md5);
            }
        });
        http.createContext("/upload_files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String raw = ex.getRequestURI().getRawPath().substring("/upload_files/".length());
                File file = resolve(URLDecoder.decode(raw, "UTF-8"));
                if (file == null || !file.isFile()) {
                    StandIns.send(ex, 404, "not found");
                    return;
                }
                long length = file.length();
                long start = 0;
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
                    start = Long.parseLong(range.substring(6, range.length() - 1));
                    if (start >= length) {
                        ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                        StandIns.send(ex, 416, "");
                        return;
                    }
                }
                log("download " + raw + " from byte " + start);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                if (start > 0) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
                }
                ex.sendResponseHeaders(start > 0 ? 206 : 200, length - start);
                try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
                    in.seek(start);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                ex.close();
            }
        });
        http.start();
        log("listening on " + http.getAddress() + ", serving " + root.getAbsolutePath());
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
        System.out.println("[file-standin] " + text);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = StandIns.args(argv);
        FileServerStandIn server = new FileServerStandIn(StandIns.arg(args, "host", "127.0.0.1"),
                StandIns.intArg(args, "port", 9320), new File(StandIns.arg(args, "root", "stubs/data/files")));
        server.start();
        Thread.currentThread().join();
    }
}
