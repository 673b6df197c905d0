/*
 * Reads apps.jsonl once when constructed, then answers on a system-chosen port until stop(). Page
 * and size default to 1 and 10, and a page past the end gives an empty list with next 0.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app-recommendation server at help.app-maker.example, which can't be had.
 * It listens on 127.0.0.1; with http.proxyHost and http.proxyPort pointing at it, the app's
 * fixed urls reach it, and it answers by path:
 * /apps/index.php/apps/rec/?page=&size= pages apps.jsonl (one app a line) as
 * {"status":1,"next":...,"list":[...]}, next being 0 on the last page; /apps/icons/... is a
 * placeholder icon.
 */
public class AppServer {
	private final HttpServer server;
	private final List<String> apps = new ArrayList<String>();

	public AppServer() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				AppServer.class.getResourceAsStream("apps.jsonl"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			apps.add(line);
		}
		reader.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/apps/index.php/apps/rec/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				int page = param(query, "page", 1), size = param(query, "size", 10);
				int from = Math.min((page - 1) * size, apps.size());
				int to = Math.min(from + size, apps.size());
				String body = "{\"status\":1,\"next\":" + (to < apps.size() ? page + 1 : 0)
						+ ",\"list\":[" + String.join(",", apps.subList(from, to)) + "]}";
				send(exchange, "application/json", body.getBytes("UTF-8"));
			}
		});
		server.createContext("/apps/icons/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = AppServer.class.getResourceAsStream("icon.png");
				send(exchange, "image/png", in.readAllBytes());
				in.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static int param(String query, String name, int defaultValue) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return Integer.parseInt(pair.substring(name.length() + 1));
				}
			}
		}
		return defaultValue;
	}

	private static void send(HttpExchange exchange, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
