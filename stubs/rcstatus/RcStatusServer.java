// Stand-in for the RC-status web service that GetDataAsync asks: a small HTTP server on 127.0.0.1
// that answers GET /rcStatus?reg1=..&reg2=.. from the vehicles in vehicles.tsv beside it.
// From the project's root: java stubs/rcstatus/RcStatusServer.java PORT
package rcstatus;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcStatusServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("RC-status stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/rcStatus");
    }

    // Port 0 takes a free port; getAddress() tells which.
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rcStatus", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
            }
            byte[] body = answer(query.getOrDefault("reg1", ""), query.getOrDefault("reg2", "")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    // SUCCESS with the row whose regn_no is reg1 followed by reg2, tagged by the file's header;
    // REJECT when there is none or a part is empty.
    static String answer(String reg1, String reg2) throws IOException {
        List<String> rows = Files.readAllLines(Paths.get("stubs/rcstatus/vehicles.tsv"), StandardCharsets.UTF_8);
        String[] names = rows.get(0).split("\t");
        for (String row : rows.subList(1, rows.size())) {
            String[] values = row.split("\t");
            if (!reg1.isEmpty() && !reg2.isEmpty() && values[0].equals(reg1 + reg2)) {
                StringBuilder xml = new StringBuilder("<rcServiceResponse><reason>Record found</reason><status>SUCCESS</status><veh_dts>");
                for (int i = 0; i < names.length; i++) {
                    xml.append('<').append(names[i]).append('>').append(escape(values[i])).append("</").append(names[i]).append('>');
                }
                return xml.append("</veh_dts></rcServiceResponse>").toString();
            }
        }
        return "<rcServiceResponse><reason>No record found for " + escape(reg1 + reg2) + "</reason><status>REJECT</status></rcServiceResponse>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
