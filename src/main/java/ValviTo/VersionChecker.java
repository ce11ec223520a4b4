/*
 * Reads the first line of the version page as a decimal number. Only a number higher than
 * ValviTo_2.version puts a notice in the menu's status label. Network and parse errors go to the
 * caller.
 */
package ValviTo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class VersionChecker {

	//***************************************************Liest die neueste Version von der Seite des Spiels***********************************************
	static void check() throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new URL("http://www.glider-scores.example/ValviToVersion.php").openStream()));
		// An empty page makes readLine return null, and trim then throws a NullPointerException.
		double newestVersion = Double.parseDouble(reader.readLine().trim());
		reader.close();
		if (newestVersion > ValviTo_2.version) {
			ValviTo_2.menuWindow.statusLabel.setText("ValviTo " + newestVersion + " is available!");
		}
	}
}
