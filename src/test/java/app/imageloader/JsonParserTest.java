/*
 * Tests JsonParser.makeHttpRequest against local HTTP servers. A POST to the ads service with a
 * form pair must come back parsed as JSON. A GET must carry its pairs as an encoded query, which a
 * server checks by echoing the raw query back inside a JSON object.
 */
package app.imageloader;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsservice.AdsService;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	@Test
	public void postSendsThePairsAsAFormAndParsesTheAnswer() throws Exception {
		HttpServer service = AdsService.start(0, AdsService.DATA);
		try {
			JSONObject json = new JsonParser().makeHttpRequest(
					"http://127.0.0.1:" + service.getAddress().getPort() + "/ads", "POST",
					List.of(new BasicNameValuePair("cat", "2")));
			assertEquals(1, json.getInt("success"));
			assertEquals("Counting to Ten", json.getJSONArray("products").getJSONObject(0).getString("name"));
		} finally {
			service.stop(0);
		}
	}

	@Test
	public void getAppendsThePairsAsAQuery() throws Exception {
		// A backlog of 0 means the system default.
		HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		echo.createContext("/", exchange -> {
			// getRawQuery keeps the encoding exactly as sent, so the echo shows how the client
			// encoded each pair.
			byte[] body = ("{\"query\":\"" + exchange.getRequestURI().getRawQuery() + "\"}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		echo.start();
		try {
			JSONObject json = new JsonParser().makeHttpRequest(
					"http://127.0.0.1:" + echo.getAddress().getPort() + "/", "GET",
					List.of(new BasicNameValuePair("cat", "1"), new BasicNameValuePair("name", "a b")));
			// The space in "a b" arrives as + (form encoding), and the pairs are joined with & in
			// list order.
			assertEquals("cat=1&name=a+b", json.getString("query"));
		} finally {
			echo.stop(0);
		}
	}
}
