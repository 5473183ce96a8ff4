// Stand-in for the app's sync server (a server that can't be had): it listens on this machine,
// takes each POST that RemoteSyncTask sends, prints the packet's fields and appends them, one
// line a packet, to a file.
// Start: java stubs/syncserver/SyncServer.java [port] [records file]
package syncserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SyncServer {

    public static HttpServer start(int port, final Path records) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sync", exchange -> {
            int status = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                InputStream in = exchange.getRequestBody();
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                StringBuilder line = new StringBuilder();
                for (String field : body.split("&")) {
                    String[] pair = field.split("=", 2);
                    line.append(line.length() == 0 ? "" : "\t").append(pair[0]).append('=')
                            .append(pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
                }
                System.out.println(line);
                Files.writeString(records, line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18085;
        Path records = Paths.get(args.length > 1 ? args[1] : "sync-records.txt");
        start(port, records);
        System.out.println("Sync server on http://localhost:" + port + "/sync, records in " + records);
    }
}
