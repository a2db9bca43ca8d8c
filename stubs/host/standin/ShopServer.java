// Stand-in for the shop server, which can't be had here: an HTTP server on 127.0.0.1 (okhttp3's
// MockWebServer) that answers each request with the JSON kept for its path in a data folder, and
// {"error":0,"message":"ok"} where it keeps none, and prints each request it gets.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ShopServer extends Dispatcher {
    private final File data;
    private final MockWebServer server = new MockWebServer();

    /** data: the folder that keeps a reply for a path, e.g. shop/client/order/list.json. */
    public ShopServer(File data) {
        this.data = data;
        server.setDispatcher(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    public HttpUrl start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String params = "GET".equals(request.getMethod()) ? url.query() : decode(request.getBody().readUtf8());
        System.out.println("[shop server] " + request.getMethod() + " " + url.encodedPath()
                + " shop-id=" + request.getHeader("shop-id") + " client-type=" + request.getHeader("client-type")
                + " session-id=" + request.getHeader("session-id") + " params=" + params);
        File reply = new File(data, url.encodedPath().replaceAll("/+", "/") + ".json");
        try {
            String body = reply.isFile() ? new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8)
                    : "{\"error\":0,\"message\":\"ok\"}";
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    private static String decode(String form) {
        try {
            return URLDecoder.decode(form, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A client that sends each request to the server at base, path, query, method, headers and body kept. */
    public static OkHttpClient reroute(HttpUrl base) {
        return new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
    }
}
