// Stand-in for the game's web site, www.glider-scores.example (not part of the game): run it as
// `java stubs/ScoreSite.java PORT VERSION`; the game and the browser reach it as their HTTP proxy on localhost:PORT.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreSite {

	static List<Map<String, String>> scores = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/ValviToVersion.php", exchange -> answer(exchange, args[1]));
		server.createContext("/ValviToFeedback.php", exchange -> {
			System.out.println("Feedback page opened");
			answer(exchange, "<html><body><h1>ValviTo 2 feedback</h1><p>Thank you for playing! Tell us what you think of the game.</p></body></html>");
		});
		server.createContext("/ValviToScoreReciever.php", exchange -> {
			Map<String, String> score = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] nameAndValue = pair.split("=", 2);
				score.put(nameAndValue[0], URLDecoder.decode(nameAndValue.length > 1 ? nameAndValue[1] : "", StandardCharsets.UTF_8));
			}
			System.out.println("Score received: " + score.get("name") + " " + score.get("score") + " speed " + score.get("speed") + " godmode " + score.get("godmode"));
			scores.add(score);
			scores.sort((a, b) -> Integer.parseInt(b.get("score")) - Integer.parseInt(a.get("score")));
			StringBuilder page = new StringBuilder("<html><body><h1>ValviTo 2 highscores</h1><ol>");
			for (Map<String, String> s : scores) {
				page.append("<li>").append(s.get("name")).append(": ").append(s.get("score")).append(" (speed ").append(s.get("speed")).append(", godmode ").append(s.get("godmode")).append(")</li>");
			}
			answer(exchange, page.append("</ol></body></html>").toString());
		});
		server.start();
		System.out.println("ScoreSite on localhost:" + args[0] + ", newest version " + args[1]);
	}

	static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
