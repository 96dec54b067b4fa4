// Stand-in for the Yahoo weather service (YQL's weather.forecast table), which is gone: an HTTP
// server on loopback that answers the app's YQL query from the cities in cities.csv beside this
// file, in the service's JSON shape, with units C and km/h and pressure, as the service sent it for
// those units, in hPa times 33.86. Used by the tests and the start only.
package yql;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YqlServer {

    private static final Pattern PLACE = Pattern.compile("text=\"([^\"]*)\"");

    private final Map<String, String[]> cities = new HashMap<>();
    private final HttpServer server;

    /** Starts on the given port of the loopback address, 0 for any free one. */
    public YqlServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                YqlServer.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    String[] fields = line.split(",");
                    cities.put(fields[0].toLowerCase(Locale.ROOT), fields);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        Matcher place = PLACE.matcher(query);
        String[] city = place.find()
                ? cities.get(place.group(1).split(",")[0].trim().toLowerCase(Locale.ROOT)) : null;
        String results = city == null ? "0,\"results\":null" : "1,\"results\":{\"channel\":" + channel(city) + "}";
        byte[] body = ("{\"query\":{\"count\":" + results + "}}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String channel(String[] c) {
        StringBuilder forecast = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            String[] f = c[9 + day].split(":");
            String name = LocalDate.now().plusDays(day).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            forecast.append(day == 0 ? "" : ",").append(String.format(
                    "{\"code\":\"%s\",\"day\":\"%s\",\"high\":\"%s\",\"low\":\"%s\"}", f[0], name, f[1], f[2]));
        }
        return String.format(Locale.ROOT, "{\"units\":{\"temperature\":\"C\",\"speed\":\"km/h\"},"
                        + "\"wind\":{\"direction\":\"%s\",\"speed\":\"%s\"},"
                        + "\"atmosphere\":{\"humidity\":\"%s\",\"pressure\":\"%.2f\"},"
                        + "\"astronomy\":{\"sunrise\":\"%s\",\"sunset\":\"%s\"},"
                        + "\"item\":{\"condition\":{\"code\":\"%s\",\"temp\":\"%s\"},\"forecast\":[%s]}}",
                c[7], c[8], c[3], Double.parseDouble(c[4]) * 33.86, c[5], c[6], c[1], c[2], forecast);
    }
}
