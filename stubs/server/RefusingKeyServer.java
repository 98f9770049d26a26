// Stand-in for the cloud scan service and the Wi-Fi engine's key server: on loopback, refuses every request (403) as they do without a valid key.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class RefusingKeyServer {
    public final HttpServer server;
    public int requests;

    public RefusingKeyServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            requests++;
            InputStream in = exchange.getRequestBody();
            while (in.read() != -1) {
            }
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
