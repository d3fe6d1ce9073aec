package com.zalvanor.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Stand-in for the chat server, which can't be had here. The app reaches the chat server's HTTP
 * calls and its socket through one address (domainUrl; the socket is wss://), so this serves one
 * TLS port on 127.0.0.1, with a key made by keytool at start that this JVM trusts (its trust store
 * is set to that key). Websocket upgrades go on to a Java-WebSocket WebSocketServer (this class),
 * every other request to the StubBackend, where ChatApi serves the chat server's HTTP calls.
 * Each socket belongs to the chat user of the token in its address; push() sends frames to them.
 */
public class ChatServer extends WebSocketServer {
    private static final String PASS = "changeit";
    /** https://127.0.0.1:port, the TLS front's address. */
    public final String url;
    /** Pings the sockets have sent. */
    public static volatile int pings;
    /** Open sockets and the chat account of each. */
    final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    ChatServer(int backendPort) throws Exception {
        super(new InetSocketAddress("127.0.0.1", 0));
        start();
        started.await();
        SSLServerSocket front = (SSLServerSocket) tls().getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        url = "https://127.0.0.1:" + front.getLocalPort();
        int wsPort = getPort();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    new Thread(() -> relay(client, wsPort, backendPort)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "chat-tls-front");
        accept.setDaemon(true);
        accept.start();
    }

    /** A key for 127.0.0.1 made with keytool, served by the front and trusted by this JVM. */
    private static SSLContext tls() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("chat-tls").toFile();
        File keys = new File(dir, "chat.p12");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "chat",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("chat", ks.getCertificate("chat"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASS.toCharArray());
        }
        // The app's clients (OkHttp, Glide, the chat socket) use the JVM's default trust store.
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Reads the request head, then passes the connection both ways to the socket server or the backend. */
    private static void relay(Socket client, int wsPort, int backendPort) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            boolean upgrade = head.toString("ISO-8859-1").toLowerCase().contains("upgrade: websocket");
            try (Socket s = new Socket("127.0.0.1", upgrade ? wsPort : backendPort)) {
                s.getOutputStream().write(head.toByteArray());
                Thread back = new Thread(() -> pump(s, c));
                back.start();
                pump(c, s);
                back.join();
            }
        } catch (Exception ignored) {
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        int n;
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (Exception e) {
            try {
                to.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Sends the frame to the sockets of name, or to every socket when name is null. */
    void push(String name, String frame) {
        for (Map.Entry<WebSocket, String> e : sockets.entrySet()) {
            if (name == null || name.equals(e.getValue())) e.getKey().send(frame);
        }
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        pings++;
        super.onWebsocketPing(conn, f);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String d = handshake.getResourceDescriptor();
        String account = ChatApi.tokens.get(d.substring(d.indexOf("token=") + 6));
        if (account == null) {
            conn.close();
        } else {
            sockets.put(conn, account);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sockets.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
