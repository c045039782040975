// Stand-in for a network ESC/POS receipt/kitchen printer (raw TCP port 9100): saves each job's bytes to a file.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Listens on a loopback address (default 127.0.0.2:9100) like a network printer. Every connection
 * is one print job: the bytes it sends until it closes (or stays idle for --idle milliseconds) are
 * written to {@code <dir>/<address>_<time>_<n>.prn}. Connections that send nothing leave no file.
 * <p>
 * Arguments: {@code --host=127.0.0.2 --port=9100 --dir=./data/printer --idle=30000}. A printer row
 * whose model has interface kind 3 (network) and whose port is the host prints here.
 */
public final class NetPrinterStub {

    private static final AtomicInteger JOBS = new AtomicInteger();

    private final InetSocketAddress address;

    private final File dir;

    private final int idle;

    public NetPrinterStub(InetSocketAddress address, File dir, int idle) {
        this.address = address;
        this.dir = dir;
        this.idle = idle;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> a = StandIns.args(args);
        InetSocketAddress address = StandIns.loopback(StandIns.arg(a, "host", "127.0.0.2"),
                StandIns.intArg(a, "port", 9100));
        File dir = new File(StandIns.arg(a, "dir", "./data/printer"));
        new NetPrinterStub(address, dir, StandIns.intArg(a, "idle", 30000)).run();
    }

    public void run() throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(address);
        System.out.println("network printer stand-in listening on " + address + ", jobs go to " + dir.getAbsolutePath());
        try {
            while (true) {
                final Socket socket = server.accept();
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        receive(socket);
                    }
                }, "printer-job-" + socket.getRemoteSocketAddress());
                worker.setDaemon(true);
                worker.start();
            }
        } finally {
            server.close();
        }
    }

    private void receive(Socket socket) {
        File file = new File(dir, String.format("%s_%s_%d.prn", address.getAddress().getHostAddress(),
                new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()), JOBS.incrementAndGet()));
        long total = 0;
        OutputStream out = null;
        try {
            socket.setSoTimeout(idle);
            InputStream in = socket.getInputStream();
            byte[] buf = new byte[8192];
            int n;
            try {
                while ((n = in.read(buf)) != -1) {
                    if (out == null) {
                        out = new FileOutputStream(file);
                    }
                    out.write(buf, 0, n);
                    total += n;
                }
            } catch (SocketTimeoutException e) {
                // an idle connection ends the job with what it sent
            }
        } catch (IOException e) {
            System.out.println("job from " + socket.getRemoteSocketAddress() + " failed: " + e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                socket.close();
            } catch (IOException e) {
                System.out.println("close failed: " + e);
            }
        }
        if (total > 0) {
            System.out.println("job from " + socket.getRemoteSocketAddress() + ": " + total + " bytes -> " + file.getName());
        }
    }
}
