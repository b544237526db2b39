/*
 * Stand-in (stubs/) for the maker's ads web service, which the three ads tabs post to at adsUrl.
 * A POST with the form field cat answers {"success":1,"products":[{"id","name","url","url_img"}]}
 * from the entries of that category in a data file (ads.tsv beside this file), or {"success":0}
 * when the category has none. GET /img/<file> serves the images the entries name, from the data
 * file's folder; url_img is built from the address the service was reached at.
 * Run alone from the project's root: java stubs/server/adsservice/AdsService.java [port]
 */
package adsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Each request goes through answer, and the exchange closes after it. A POST with any path rereads
 * the whole data file, so edits show at once, and skips lines with fewer than five fields or
 * another category. Only the last path segment picks an image file beside the data file, and every
 * image is sent as image/png.
 */
public class AdsService {

	public static final Path DATA = Paths.get("stubs", "server", "adsservice", "ads.tsv");

	/** Listens on 127.0.0.1 at the port given (0 for any free one) until stopped. */
	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			try (exchange) {
				answer(exchange, data);
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		if ("POST".equals(exchange.getRequestMethod())) {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
			body = products(data, field(form, "cat"), images).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
		} else if (path.startsWith("/img/")
				&& Files.isRegularFile(data.resolveSibling(Paths.get(path).getFileName()))) {
			body = Files.readAllBytes(data.resolveSibling(Paths.get(path).getFileName()));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
	}

	/** One tab-separated entry a line: category, id, name, url, image file. */
	static String products(Path data, String category, String images) throws IOException {
		StringBuilder json = new StringBuilder();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] entry = line.split("\t");
			if (entry.length < 5 || !entry[0].equals(category)) {
				continue;
			}
			json.append(json.length() == 0 ? "" : ",").append("{\"id\":").append(quote(entry[1]))
					.append(",\"name\":").append(quote(entry[2]))
					.append(",\"url\":").append(quote(entry[3]))
					.append(",\"url_img\":").append(quote(images + entry[4])).append('}');
		}
		return json.length() == 0 ? "{\"success\":0}" : "{\"success\":1,\"products\":[" + json + "]}";
	}

	private static String field(String form, String name) {
		for (String pair : form.split("&")) {
			String[] parts = pair.split("=", 2);
			if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
				return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, DATA);
		System.out.println("Ads web service stand-in at http://127.0.0.1:"
				+ server.getAddress().getPort() + "/");
	}
}
