// Stand-in for the maker's resource server, which can't be had: a small HTTP server on the
// loopback address (JDK HttpServer). GET /resource/getTagResourceList/<tag>?page=&pageSize=
// answers {"code":0,"msg":"success","data":[{"name":..,"thumbnail_url":..}]} with that page
// (1-based) of the images in a folder (default stubs/resserver/images, plain placeholders), each
// thumbnail URL pointing back at this server; GET /images/<file> serves the image.
// Start: java -cp target/classes resserver.ResourceServer [port] [folder]; then point the app at it
// with -Dstk.resource.host=http://127.0.0.1:<port> (see StkApi).
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ResourceServer {

    public static final String LIST_PATH = "/resource/getTagResourceList/";
    public static final String IMAGE_PATH = "/images/";

    private final HttpServer server;
    private final File folder;

    /** Binds the loopback address; port 0 takes a free one. */
    public ResourceServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(LIST_PATH, this::list);
        server.createContext(IMAGE_PATH, this::image);
    }

    public ResourceServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the stk.resource.host setting. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private File[] images() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    private void list(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "15"));
        File[] files = images();
        StringBuilder data = new StringBuilder();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(files.length, page * size); i++) {
            String name = files[i].getName();
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + IMAGE_PATH + name;
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"name\":\"").append(name).append("\",\"thumbnail_url\":\"").append(url).append("\"}");
        }
        String answer = "{\"code\":0,\"msg\":\"success\",\"data\":[" + data + "]}";
        send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(IMAGE_PATH.length());
        File file = new File(folder, name);
        if (name.contains("/") || !file.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File folder = new File(args.length > 1 ? args[1] : "stubs/resserver/images");
        ResourceServer server = new ResourceServer(folder, port).start();
        System.out.println("Resource server on " + server.baseUrl() + " serving " + folder.getAbsolutePath()
                + "; run the app with -Dstk.resource.host=" + server.baseUrl());
    }
}
