/*
 * Walks the menu through one player's session. A fixed order is needed because each test relies on
 * the state the previous one left behind: the menu that main opens, a god-mode game started from
 * it, Escape back to the results, then a restart. Button clicks and key events run on the Swing
 * event thread through invokeAndWait. The running game is checked after its own frame thread has
 * had 300 milliseconds.
 */
package ValviTo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Jobs 1, 3, 6, 9 and 10, in the order a player runs them, through the menu that main builds.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuWindowTest {

	static MenuWindow menu;

	@BeforeAll
	static void start() {
		ValviTo_2.main(new String[0]);
		menu = ValviTo_2.menuWindow;
	}

	@Test
	@Order(1)
	void startOpensTheMenuOnItsGameTab() {
		assertTrue(menu.isVisible());
		assertEquals("ValviTo2", menu.getTitle());
		assertEquals(new Rectangle(ValviTo_2.menuWindowPosX, ValviTo_2.menuWindowPosY, 640, 480), menu.getBounds());
		assertSame(menu.gamePanel, menu.tabsPanel.getSelectedComponent());
		assertFalse(menu.scoreButton.isEnabled());
	}

	@Test
	@Order(2)
	void startBeginsAGameInTheModesChosen() throws Exception {
		// These are the default modes, taken from the ValviTo_2 flags when the menu is built.
		assertTrue(menu.accelerateCheckBox.isSelected() && menu.showStarsCheckBox.isSelected());
		assertFalse(menu.godModeCheckBox.isSelected() || menu.machineGunModeCheckBox.isSelected());
		SwingUtilities.invokeAndWait(() -> {
			menu.godModeCheckBox.doClick();
			menu.startButton.doClick();
		});
		assertFalse(menu.isVisible());
		assertTrue(ValviTo_2.gameWindow.isVisible());
		Hindernis obstacle = Hindernisse.get(0);
		obstacle.posX = Glider.gliderPosX;
		obstacle.posY = Glider.gliderPosY;
		// A square a quarter of the field high over the glider keeps overlapping it for many
		// frames.
		obstacle.sizeX = obstacle.sizeY = ValviTo_2.sizeY / 4;
		int score = ValviTo_2.currentScore;
		Star star = Stars.get(0);
		int starY = star.posY;
		Thread.sleep(300);
		assertTrue(ValviTo_2.currentScore > score);
		// Within the wait, the first star has either moved down or fallen out and been replaced.
		assertTrue(star.posY > starY || Stars.get(0) != star);
		assertEquals(3, DrawGame.lifesLeft); // god mode: the obstacle on the glider costs nothing
	}

	@Test
	@Order(3)
	void escapeBringsTheMenuBackWithTheResult() throws Exception {
		SwingUtilities.invokeAndWait(() -> ValviTo_2.listener.keyPressed(new KeyEvent(ValviTo_2.gameWindow, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		// Waits up to one second for the frame thread to finish after Escape.
		ValviTo_2.drawGame.thr.join(1000);
		assertTrue(menu.isVisible());
		assertSame(menu.resultsPanel, menu.tabsPanel.getSelectedComponent());
		assertEquals("" + ValviTo_2.currentScore, menu.yourScoreLabel.getText());
		assertEquals("" + ValviTo_2.highscore, menu.highscoreLabel.getText());
		// The test expects the score of this first game to set a new highscore.
		assertEquals("NEW HIGHSCORE!", menu.highscoreMessageLabel.getText());
		assertEquals("Please enter your name and upload your score.", menu.statusLabel.getText());
		assertTrue(menu.scoreButton.isEnabled());
	}

	@Test
	@Order(4)
	void startAgainBeginsANewGameAndKeepsTheHighscore() throws Exception {
		int score = ValviTo_2.currentScore;
		Hindernis[] obstacles = Hindernisse.hindernisse;
		Life[] lives = Lifes.lifes;
		Star[] stars = Stars.stars;
		// Lives and speed are changed first so the restart's reset to 3 lives and speed 2 can be
		// seen.
		DrawGame.lifesLeft = 1;
		ValviTo_2.fieldSpeed = 5;
		SwingUtilities.invokeAndWait(() -> menu.startButton.doClick());
		assertFalse(menu.isVisible());
		// The new game starts from a lower score, while the highscore keeps the previous game's
		// score.
		assertTrue(ValviTo_2.currentScore < score);
		assertEquals(score, ValviTo_2.highscore);
		assertEquals("", menu.highscoreMessageLabel.getText());
		assertEquals(3, DrawGame.lifesLeft);
		assertEquals(2, ValviTo_2.fieldSpeed);
		assertNotSame(obstacles, Hindernisse.hindernisse);
		assertNotSame(lives, Lifes.lifes);
		assertNotSame(stars, Stars.stars);
	}
}
