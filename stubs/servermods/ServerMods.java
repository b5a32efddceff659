// Stand-in for the servermods file-listing API (see README): a JDK-only HTTP server that answers
// GET /servermods/files?projectIds=<id,id...> with the JSON array of those projects' files, read
// from a data file with one file a line, as a JSON object holding its "projectId".
// Start: java ServerMods.java PORT DATAFILE (PORT 0 takes a free one; the address is printed).
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerMods {
	public static void main(String[] args) throws Exception {
		List<String> files = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
		Pattern projectId = Pattern.compile("\"projectId\"\\s*:\\s*(\\d+)");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/servermods/files", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			List<String> ids = Arrays.asList(query == null ? new String[0] : query.replaceAll(".*projectIds=([^&]*).*", "$1").split(","));
			StringJoiner json = new StringJoiner(",", "[", "]");
			for (String file : files) {
				Matcher m = projectId.matcher(file);
				if (m.find() && ids.contains(m.group(1))) json.add(file.trim());
			}
			byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("servermods stand-in at http://localhost:" + server.getAddress().getPort());
	}
}
