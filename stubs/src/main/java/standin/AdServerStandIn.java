// Stand-in for the ad server and the maps geocoder, which can't be had here: one HTTP server on 127.0.0.1.
// The program's URLs keep their host names; starting it points the JVM at it as the HTTP proxy.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServerStandIn {
	// latitude, longitude, city, province, country, country code
	private static final String[][] PLACES = {
			{"39.90", "116.40", "Beijing", "Beijing", "China", "CN"},
			{"23.13", "113.26", "Guangzhou", "Guangdong", "China", "CN"},
			{"40.71", "-74.01", "New York", "New York", "United States", "US"}};
	private static final String COMPONENT = "{\"long_name\":\"%s\",\"short_name\":\"%s\",\"types\":[\"%s\",\"political\"]}";

	/** The query of each audience report received, in order. */
	public final List<String> audiences = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public AdServerStandIn(int locationOn) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String body = "";
			int status = 200;
			if (uri.getPath().equals("/Config.ashx")) {
				body = "{\"extra\":{\"locationOn\":" + locationOn + "}}";
			} else if (uri.getPath().equals("/Audiance.ashx")) {
				audiences.add(uri.getRawQuery());
			} else if (uri.getPath().equals("/maps/api/geocode/json")) {
				// Unlike the maps geocoding service, any point snaps to the nearest of the three
				// PLACES by squared degree distance, so 40.71,-74.01 gives New York.
				body = geocode(uri.getQuery().replaceAll(".*latlng=([^&]*).*", "$1").split(","));
			} else {
				status = 404;
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	private static String geocode(String[] latlng) {
		String[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (String[] place : PLACES) {
			double dLat = Double.parseDouble(place[0]) - Double.parseDouble(latlng[0]);
			double dLng = Double.parseDouble(place[1]) - Double.parseDouble(latlng[1]);
			double distance = dLat * dLat + dLng * dLng;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = place;
			}
		}
		// Only three address components, and no status field, which the real geocoding reply
		// carries.
		return "{\"results\":[{\"address_components\":["
				+ String.format(COMPONENT, best[2], best[2], "locality") + ","
				+ String.format(COMPONENT, best[3], best[3], "administrative_area_level_1") + ","
				+ String.format(COMPONENT, best[4], best[5], "country") + "]}]}";
	}

	/** Waits up to ten seconds for an audience report and gives its query, or null. */
	public String awaitAudience() throws InterruptedException {
		for (int i = 0; i < 100 && audiences.isEmpty(); i++) {
			Thread.sleep(100);
		}
		return audiences.isEmpty() ? null : audiences.get(0);
	}

	public void stop() {
		server.stop(0);
	}
}
