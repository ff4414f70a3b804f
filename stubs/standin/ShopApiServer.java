package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the shop's API server (appService): answers each path /appService/X from the file
 * X.json in a data folder (404 when there is none) and keeps every request the app sends.
 */
public class ShopApiServer {

    /** One request as the app sent it, with the status it got. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String body;
        public final int status;

        Call(String method, String path, String body, int status) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + status + " " + body;
        }
    }

    private static final String PREFIX = "/appService/";
    private final MockWebServer server = new MockWebServer();
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    public ShopApiServer(File folder) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String name = path.split("\\?", 2)[0];
                File file = name.startsWith(PREFIX) ? new File(folder, name.substring(PREFIX.length()) + ".json") : null;
                int status = 404;
                String text = null;
                if (file != null && file.isFile()) {
                    try {
                        text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        status = 200;
                    } catch (IOException e) {
                        status = 500;
                    }
                }
                calls.add(new Call(request.getMethod(), path, request.getBody().readUtf8(), status));
                // Each answer closes its connection: the app keeps its HTTP clients for the whole
                // process, so a connection kept open could outlive this server.
                MockResponse response = new MockResponse().setResponseCode(status).setHeader("Connection", "close");
                return text == null ? response : response.setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
            }
        });
    }

    public void start(InetAddress address, int port) throws IOException {
        server.start(address, port);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Every request received so far, in order. */
    public List<Call> calls() {
        return calls;
    }
}
