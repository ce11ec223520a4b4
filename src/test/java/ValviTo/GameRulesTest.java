/*
 * Tests the per-frame game rules by driving DrawGame by hand. The one-time setup starts the game
 * with crashed already set, so the game's own frame thread ends at once. The test keeps that game
 * and calls updateGraphics or the static update methods itself. Because the game state is static,
 * each test relies on the reset before it rather than on test order. The reset gives a new glider,
 * three units, a crash timer past the ten-frame window, and every obstacle and life far above the
 * field.
 */
package ValviTo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Jobs 4 and 5 and the rules of a frame, through the game that ValviTo_2.init() joins; the tests run its frames themselves.
class GameRulesTest {

	static DrawGame game;

	@BeforeAll
	static void startAGameWhoseFramesTheTestsRun() throws Exception {
		ValviTo_2.main(new String[0]);
		ValviTo_2.crashed = true; // the game's own frame loop ends at once
		ValviTo_2.init();
		// Waiting for that thread to end means no frame thread runs alongside the frames the tests
		// drive.
		ValviTo_2.drawGame.thr.join();
		game = ValviTo_2.drawGame;
	}

	@BeforeEach
	void clearTheField() {
		// Clears the crash flag left by setup or by the game-over test.
		ValviTo_2.crashed = false;
		ValviTo_2.glider = new Glider();
		DrawGame.lifesLeft = 3;
		DrawGame.timeSinceLastCrash = 11;
		// Ten field heights above the top keeps these items off the glider for the few frames a
		// test runs.
		for (Hindernis obstacle : Hindernisse.hindernisse) obstacle.posY = -10 * ValviTo_2.sizeY;
		for (Life life : Lifes.lifes) life.posY = -10 * ValviTo_2.sizeY;
	}

	/**
	 * Calls the game's key listener directly with a press and then a release, so each call is one
	 * keystroke that takes effect before the next line.
	 */
	static void press(int keyCode) {
		ValviTo_2.listener.keyPressed(new KeyEvent(ValviTo_2.gameWindow, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		ValviTo_2.listener.keyReleased(new KeyEvent(ValviTo_2.gameWindow, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Putting the obstacle at the glider's own position makes the next crash check see an overlap.
	 */
	static Hindernis obstacleOnTheGlider(int index) {
		Hindernis obstacle = Hindernisse.hindernisse[index];
		obstacle.posX = Glider.gliderPosX;
		obstacle.posY = Glider.gliderPosY;
		return obstacle;
	}

	@Test
	void arrowKeysSteerTheGliderAndTheEdgesHoldIt() {
		int start = Glider.gliderPosX;
		press(KeyEvent.VK_LEFT);
		assertEquals(start - ValviTo_2.gliderSensitivity, Glider.gliderPosX);
		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_RIGHT);
		assertEquals(start + ValviTo_2.gliderSensitivity, Glider.gliderPosX);
		// Near the edges a step is clamped: from x 5 a left press stops at 1, and 5 short of the
		// right edge a right press stops at sizeX − gliderWidth.
		Glider.gliderPosX = 5;
		press(KeyEvent.VK_LEFT);
		assertEquals(1, Glider.gliderPosX);
		Glider.gliderPosX = ValviTo_2.sizeX - Glider.gliderWidth - 5;
		press(KeyEvent.VK_RIGHT);
		assertEquals(ValviTo_2.sizeX - Glider.gliderWidth, Glider.gliderPosX);
	}

	@Test
	void aLoadedPulseClearsTheColumnAboveTheGliderForThreeHundredPoints() {
		int column = Glider.gliderPosX + Glider.gliderWidth / 2;
		Hindernis above = Hindernisse.hindernisse[0];
		Hindernis beside = Hindernisse.hindernisse[1];
		above.posX = column - 5;
		above.sizeX = 10;
		above.posY = beside.posY = Glider.gliderPosY - 200;
		// Placed 10 pixels beyond pulseWidth to the right of the glider's centre column, so the
		// pulse must leave it in place.
		beside.posX = column + game.pulseWidth + 10;
		game.showPulse = 151;
		int score = ValviTo_2.currentScore;
		press(KeyEvent.VK_SPACE);
		game.updateGraphics();
		assertNotSame(above, Hindernisse.hindernisse[0]);
		assertSame(beside, Hindernisse.hindernisse[1]);
		// Each frame adds fieldSpeed and a shot costs 300; for example, with fieldSpeed 2 and a
		// score of 1000, the frame ends at 702.
		assertEquals(score + ValviTo_2.fieldSpeed - 300, ValviTo_2.currentScore);
		score = ValviTo_2.currentScore; // the pulse reloads: no second shot at once
		press(KeyEvent.VK_SPACE);
		game.updateGraphics();
		assertEquals(score + ValviTo_2.fieldSpeed, ValviTo_2.currentScore);
		// In machine gun mode, one frame in between is enough for the pulse to fire again.
		ValviTo_2.machineGunMode = true; // stays loaded
		game.updateGraphics();
		score = ValviTo_2.currentScore;
		press(KeyEvent.VK_SPACE);
		game.updateGraphics();
		ValviTo_2.machineGunMode = false;
		assertEquals(score + ValviTo_2.fieldSpeed - 300, ValviTo_2.currentScore);
	}

	@Test
	void anObstacleCostsAUnitThenNoHitCountsForTenFramesAndTheLastUnitEndsTheGame() {
		Hindernis obstacle = obstacleOnTheGlider(0);
		int x = Glider.gliderPosX + Glider.gliderWidth / 2;
		int y = Glider.gliderPosY + 2;
		game.updateGraphics();
		assertEquals(2, DrawGame.lifesLeft);
		assertNotSame(obstacle, Hindernisse.hindernisse[0]);
		// On the first frame after a hit, the glider's centre is drawn white; after nine more
		// frames, ten in all, it shows the glider colour again.
		assertEquals(Color.WHITE.getRGB(), game.bufferedImage.getRGB(x, y));
		for (int frame = 1; frame < 10; frame++) game.updateGraphics();
		assertEquals(Glider.gliderColor.getRGB(), game.bufferedImage.getRGB(x, y));

		obstacleOnTheGlider(1);
		// This is the boundary: a timer of 10 ignores the overlap and 11 lets it count.
		DrawGame.timeSinceLastCrash = 10;
		DrawGame.checkCrash();
		assertEquals(2, DrawGame.lifesLeft);
		DrawGame.timeSinceLastCrash = 11;
		DrawGame.checkCrash();
		assertEquals(1, DrawGame.lifesLeft);

		obstacleOnTheGlider(2);
		DrawGame.timeSinceLastCrash = 11;
		DrawGame.checkCrash();
		assertTrue(ValviTo_2.crashed);
		// checkCrash only sets the flag; the next frame is what brings up the menu on its Results
		// tab.
		game.updateGraphics(); // GAME OVER: the menu shows the result
		assertTrue(ValviTo_2.menuWindow.isVisible());
		assertSame(ValviTo_2.menuWindow.resultsPanel, ValviTo_2.menuWindow.tabsPanel.getSelectedComponent());
	}

	@Test
	void aLifeOnTheGliderAddsAUnitUpToTen() {
		Life life = Lifes.lifes[0];
		life.posX = Glider.gliderPosX;
		life.posY = Glider.gliderPosY;
		game.updateGraphics();
		assertEquals(4, DrawGame.lifesLeft);
		assertNotSame(life, Lifes.lifes[0]);
		// At 10 units, picking up a life leaves the count at 10, which is the upper limit.
		DrawGame.lifesLeft = 10;
		Lifes.lifes[0].posX = Glider.gliderPosX;
		Lifes.lifes[0].posY = Glider.gliderPosY;
		game.updateGraphics();
		assertEquals(10, DrawGame.lifesLeft);
	}

	@Test
	void obstaclesLivesAndStarsFallByTheFieldSpeedAndAreRenewedBelowTheField() {
		// A speed of 2 makes the expected positions simply 0 + 2.
		ValviTo_2.fieldSpeed = 2;
		Hindernis obstacle = Hindernisse.hindernisse[0];
		Life life = Lifes.lifes[0];
		Star star = Stars.stars[0];
		obstacle.posY = life.posY = star.posY = 0;
		// An item at exactly sizeY passes the bottom after one step, since sizeY + 2 > sizeY, so
		// each of these is replaced by a new item that starts at or above the top.
		Hindernisse.hindernisse[1].posY = Lifes.lifes[1].posY = Stars.stars[1].posY = ValviTo_2.sizeY;
		Hindernis leavingObstacle = Hindernisse.hindernisse[1];
		Life leavingLife = Lifes.lifes[1];
		Star leavingStar = Stars.stars[1];
		Hindernisse.updateHindernisse();
		Lifes.updateLifes();
		Stars.updateStars();
		assertEquals(2, obstacle.posY);
		assertEquals(2, life.posY);
		assertEquals(2, star.posY);
		assertNotSame(leavingObstacle, Hindernisse.hindernisse[1]);
		assertNotSame(leavingLife, Lifes.lifes[1]);
		assertNotSame(leavingStar, Stars.stars[1]);
		assertTrue(Hindernisse.hindernisse[1].posY < 0 && Lifes.lifes[1].posY <= 0 && Stars.stars[1].posY <= 0);
	}

	@Test
	void theSpeedStepsUpOnlyWhileAccelerateIsOn() {
		int speed = ValviTo_2.fieldSpeed;
		int step = ValviTo_2.nextSpeedStep;
		// A counter equal to nextSpeedStep is due for a step, but the step only happens while
		// accelerate is on. If nextSpeedStep were 5, the speed would rise by 1, the counter would
		// reset to 0 and the next step would come at 6.
		ValviTo_2.speedCounter = step;
		ValviTo_2.accelerate = false;
		game.updateGraphics();
		assertEquals(speed, ValviTo_2.fieldSpeed);
		ValviTo_2.accelerate = true;
		game.updateGraphics();
		assertEquals(speed + 1, ValviTo_2.fieldSpeed);
		assertEquals(0, ValviTo_2.speedCounter);
		assertEquals(step + 1, ValviTo_2.nextSpeedStep);
	}
}
