/*
 * Checks the game's web requests against a local HttpServer on the port given by the
 * http.proxyPort system property. The server starts before main, so the version check at start-up
 * already reaches it. It answers every path with the current newestVersion text. It queues every
 * request except the version page, and the upload and feedback tests poll that queue for up to 20
 * seconds. The tests run in a fixed order because the last one stops the server.
 */
package ValviTo;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Jobs 2, 7 and 8: the test's own server on the proxy port stands for the game's web site;
// the browser is the stand-in in stubs/applications, which surefire's configuration points to.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WebSiteTest {

	static HttpServer site;
	static String newestVersion = "2.6";
	static BlockingQueue<URI> pagesOpened = new LinkedBlockingQueue<>();

	@BeforeAll
	static void startTheSiteThenTheGame() throws IOException {
		// If http.proxyPort is not set, getInteger returns null and unboxing it here throws a
		// NullPointerException.
		site = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
		site.createContext("/", exchange -> {
			// Version requests are left out, so the queue holds only pages the game opens.
			if (!exchange.getRequestURI().getPath().equals("/ValviToVersion.php")) {
				pagesOpened.add(exchange.getRequestURI());
			}
			byte[] body = newestVersion.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		site.start();
		ValviTo_2.main(new String[0]);
	}

	@Test
	@Order(1)
	void onlyANewerVersionShowsInTheStatus() throws Exception {
		assertTrue(ValviTo_2.menuWindow.statusLabel.getText().contains("2.6"));
		ValviTo_2.menuWindow.statusLabel.setText("");
		// An equal or older version must leave the label unchanged; check runs on this thread, so
		// the result can be asserted at once.
		newestVersion = "2.5";
		VersionChecker.check();
		assertEquals("", ValviTo_2.menuWindow.statusLabel.getText());
	}

	@Test
	@Order(2)
	void anUploadOpensTheScoreReceiverWithTheResultOfTheGame() throws Exception {
		ValviTo_2.currentScore = 1234;
		ValviTo_2.fieldSpeed = 4;
		ValviTo_2.godMode = true;
		// quit records the score, speed and god mode of the finished game, which the upload then
		// sends.
		ValviTo_2.quit();
		ValviTo_2.menuWindow.nameField.setText("Ann Lee");
		SwingUtilities.invokeAndWait(() -> ValviTo_2.menuWindow.scoreButton.doClick());
		URI page = pagesOpened.poll(20, TimeUnit.SECONDS);
		assertEquals("/ValviToScoreReciever.php", page.getPath());
		// The space in the entered name arrives form-encoded as a plus sign.
		assertEquals("name=Ann+Lee&score=1234&speed=4&godmode=true", page.getRawQuery());
		assertEquals("Score Uploaded!", ValviTo_2.menuWindow.statusLabel.getText());
	}

	@Test
	@Order(3)
	void feedbackOpensTheFeedbackPage() throws Exception {
		SwingUtilities.invokeAndWait(() -> ValviTo_2.menuWindow.feedbackButton.doClick());
		assertEquals("/ValviToFeedback.php", pagesOpened.poll(20, TimeUnit.SECONDS).getPath());
	}

	@Test
	@Order(4)
	void anUnreachableSiteThrows() {
		// Stopping with no delay closes the port at once, so the next version check fails to
		// connect and throws an IOException.
		site.stop(0);
		assertThrows(IOException.class, VersionChecker::check);
	}
}
