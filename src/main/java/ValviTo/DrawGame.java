/*
 * Runs the game loop on its own thread: each pass moves the glider by the held key, advances and
 * checks the world in updateGraphics, draws it into an offscreen image and copies that image to
 * the window. Collisions, life pickups, score, the pulse shot, both meters and the speed-up all
 * happen in one updateGraphics call per pass, reading and writing shared static state in
 * ValviTo_2. Lives and the crash cool-down are static and are reset from GameWindow.reinitialize.
 */
package ValviTo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class DrawGame extends Thread {
	
	Color bgColor = Color.BLACK;
	 
	BufferedImage bufferedImage;
	Graphics imageDrawer;
	boolean shooting = false;
	/**
	 * Frames since the last shot: below 20 the beam is drawn, above 150 a new shot may fire;
	 * starting at 20 keeps the beam hidden at start.
	 */
	int showPulse = 20;
	int pulseWidth = 8;
	/**
	 * Frame counter that picks which of a life's two colors is drawn, making pickups blink.
	 */
	int farbWahl = 0;
	Font monoBig = new Font(Font.MONOSPACED, Font.BOLD, 20);
	/**
	 * Frames since the last obstacle hit; starting at 10 means collisions are first checked on the
	 * second frame.
	 */
	static int timeSinceLastCrash = 10;
	static int lifesLeft = 3;
	static String lifesString = "";
	Thread thr;
	
	public DrawGame () {
		init();
	}

	public void init() {
		// Create an offscreen image to draw on
		bufferedImage = new BufferedImage(ValviTo_2.sizeX, ValviTo_2.sizeY, BufferedImage.TYPE_INT_RGB);
		imageDrawer = bufferedImage.getGraphics();
		// Beam width scales with the horizontal factor: fX 1 gives 8 pixels.
		pulseWidth = (int)(4*2 * ValviTo_2.fX);
		
		// Each call makes a fresh offscreen image and starts a thread running run() until
		// ValviTo_2.crashed is set.
		thr = new Thread(this);
    	thr.start();
	}
	
	static void updateLifes(int amount) {
		lifesLeft += amount;
		// Only reaching exactly zero ends the game; the loop in run stops once crashed is true.
		if (lifesLeft == 0) {
			ValviTo_2.crashed = true;
		}
	}
	
	//Prüfen auf Crash
	public static void checkCrash() {
		if (timeSinceLastCrash > 10) { //nach einer Berührung müssen mehr als 10 Durchläufe vergehen, bis weitere abgefangen werden
			try {
				for (int x=0; x < ValviTo_2.hindernisse.length(); x++) {
					// Rectangle overlap of obstacle and glider box with strict comparisons, so
					// edges that only touch do not count; the loop goes on after a hit, so two
					// obstacles overlapping in one pass cost two lives.
					if (
							(ValviTo_2.hindernisse.get(x).posY + ValviTo_2.hindernisse.get(x).sizeY)	> ValviTo_2.glider.gliderPosY &&
							ValviTo_2.hindernisse.get(x).posY < (ValviTo_2.glider.gliderPosY + ValviTo_2.glider.gliderHeight) &&
							ValviTo_2.hindernisse.get(x).posX < (ValviTo_2.glider.gliderPosX + ValviTo_2.glider.gliderWidth) &&
							(ValviTo_2.hindernisse.get(x).posX + ValviTo_2.hindernisse.get(x).sizeX) > ValviTo_2.glider.gliderPosX
							)	{
								updateLifes(-1);
								timeSinceLastCrash = 0;
								if (lifesLeft > 0) {
									// The hit obstacle respawns above the screen so it cannot hit
									// again; at zero lives it is left in place.
									ValviTo_2.hindernisse.hindernisse[x] = new Hindernis();
								}
							}
				}
			} catch (Exception e) {
				System.out.println("Exception: --001--");
			}
		}
	}
	
	//Prüfen auf Collection von Leben
		public static void checkLifeCollected() {
			try {
				for (int x=0; x < ValviTo_2.lifes.length(); x++) {
					// Same overlap test as checkCrash but with no cool-down, so every overlapping
					// pickup adds a life and is respawned.
					if (
							(ValviTo_2.lifes.get(x).posY + ValviTo_2.lifes.get(x).sizeY)	> ValviTo_2.glider.gliderPosY &&
							ValviTo_2.lifes.get(x).posY < (ValviTo_2.glider.gliderPosY + ValviTo_2.glider.gliderHeight) &&
							ValviTo_2.lifes.get(x).posX < (ValviTo_2.glider.gliderPosX + ValviTo_2.glider.gliderWidth) &&
							(ValviTo_2.lifes.get(x).posX + ValviTo_2.lifes.get(x).sizeX) > ValviTo_2.glider.gliderPosX
							)	{
								
								ValviTo_2.lifes.lifes[x] = new Life();
								lifesLeft++;
								
							}
				}
			} catch (Exception e) {
				System.out.println("Exception: --001--");
			}
		}
	
	//aktualisiert die Grafik; wird aus dem run Loop aufgerufen
	public void updateGraphics() {
		
		imageDrawer.setColor(bgColor);
		imageDrawer.fillRect(0, 0, ValviTo_2.sizeX, ValviTo_2.sizeY); //Spielfeld löschen
		
	
		
		// In god mode neither collisions nor the cool-down counter advance.
		if (ValviTo_2.godMode == false) {
			checkCrash();
			timeSinceLastCrash ++;
		}
		
		checkLifeCollected();	
		
		//Objekte
		if (lifesLeft > 10) lifesLeft = 10;
		
		// Score grows by the field speed every frame, and highscore follows it whenever it is
		// passed.
		ValviTo_2.currentScore += ValviTo_2.fieldSpeed;
		
		if (ValviTo_2.currentScore > ValviTo_2.highscore) ValviTo_2.highscore = ValviTo_2.currentScore;
		
		if (ValviTo_2.showStars == true) {
			ValviTo_2.stars.updateStars();
			for (int x=0; x < ValviTo_2.stars.length(); x++) {
				imageDrawer.setColor(Color.WHITE);
				imageDrawer.fillOval(ValviTo_2.stars.get(x).posX, ValviTo_2.stars.get(x).posY, ValviTo_2.stars.get(x).sizeX, ValviTo_2.stars.get(x).sizeY);
			}
		}
		
		ValviTo_2.hindernisse.updateHindernisse();
		for (int x=0; x < ValviTo_2.hindernisse.length(); x++) {
			
			imageDrawer.setColor(ValviTo_2.hindernisse.get(x).farbe);
			imageDrawer.fillRect(ValviTo_2.hindernisse.get(x).posX, ValviTo_2.hindernisse.get(x).posY, ValviTo_2.hindernisse.get(x).sizeX, ValviTo_2.hindernisse.get(x).sizeY);
			
		}
		
		ValviTo_2.lifes.updateLifes();
		// Values 1 to 4 show farbe1, 5 to 10 farbe2, then it wraps to 0, giving a ten-frame blink.
		farbWahl++;
		for (int x=0; x < ValviTo_2.lifes.length(); x++) {
			
			if (farbWahl < 5) {imageDrawer.setColor(ValviTo_2.lifes.get(x).farbe1);} else {
				imageDrawer.setColor(ValviTo_2.lifes.get(x).farbe2);
				if (farbWahl > 9) farbWahl = 0;
			}
			imageDrawer.fillOval(ValviTo_2.lifes.get(x).posX, ValviTo_2.lifes.get(x).posY, ValviTo_2.lifes.get(x).sizeX, ValviTo_2.lifes.get(x).sizeY);
			
		}
		
		//Gleiter
		ValviTo_2.glider.createGliderPoly();
		imageDrawer.setColor(ValviTo_2.glider.gliderColor);
		// The glider flashes white during the first frames of the crash cool-down.
		if (timeSinceLastCrash < 10) {imageDrawer.setColor(Color.WHITE);}
		imageDrawer.fillPolygon(ValviTo_2.glider.gliderPoly);
		
		imageDrawer.setColor(Color.RED);
		imageDrawer.setFont(monoBig);
		imageDrawer.drawString("Score  "+ValviTo_2.currentScore, 10, 30);
		
		imageDrawer.setColor(Color.RED);
		imageDrawer.setFont(monoBig);
		imageDrawer.drawString("Energy ", 10, 60);
		// The bar is 15*fX per life inside a 150*fX frame, so the cap of 10 lives fills it
		// exactly; with fX 1 and 3 lives it is 45 of 150 pixels.
		imageDrawer.fillRect(90, 45, (int)(15 * lifesLeft * ValviTo_2.fX), 20);
		imageDrawer.drawRect(90, 45, (int)(150 * ValviTo_2.fX), 20);
		
		
		//Schuss
		showPulse++;
		// Firing needs the meter past 150; it costs 300 points and restarts the count at 0, so the
		// beam then shows for the 20 frames with showPulse 0 to 19.
		if (shooting & showPulse > 150) {ValviTo_2.currentScore -= 300; showPulse = 0;}
		
		//Anzeige des Elements zum Schuss
		imageDrawer.setColor(Color.RED);
		imageDrawer.setFont(monoBig);
		imageDrawer.drawString("Pulse", 10, 90);
		
		if (showPulse < 20) {
			// While the beam shows, obstacles in its path are replaced on every frame; the beam
			// runs from the top of the screen down to the glider's top edge.
			ValviTo_2.hindernisse.shot();
			imageDrawer.setColor(Color.WHITE);
			imageDrawer.fillRect(ValviTo_2.glider.gliderPosX + ValviTo_2.glider.gliderWidth/2 - pulseWidth/2, 0, pulseWidth, ValviTo_2.glider.gliderPosY);
		} 
		if (showPulse <= 150){
			imageDrawer.setColor(Color.RED);
			imageDrawer.fillRect(90, 75, (int)(showPulse*ValviTo_2.fX), 20);
			imageDrawer.drawRect(90, 75, (int)(150*ValviTo_2.fX), 20);
		} else {
			imageDrawer.setColor(Color.RED);
			imageDrawer.fillRect(90, 75, (int)(150*ValviTo_2.fX), 20);
		}
		// A shot request counts only for this frame, so one made while the meter is not full is
		// dropped.
		shooting=false;
		// Keeping the meter full lets every frame with shooting set fire again.
		if (ValviTo_2.machineGunMode) {showPulse = 151;}
		
		
		
		//Prüfen auf Crash
		if (ValviTo_2.crashed) {
			imageDrawer.setColor(Color.RED);
			imageDrawer.setFont(monoBig);
			imageDrawer.drawString("GAME OVER", 10, 120);
			if (ValviTo_2.currentScore > ValviTo_2.highscore) {
				imageDrawer.drawString("NEW HIGHSCORE", 10, 150);
			}
			ValviTo_2.quit();
		}
		
		if (ValviTo_2.accelerate) {
			ValviTo_2.speedCounter++;
			// The threshold grows by one each step, so each speed-up takes one frame longer: with
			// nextSpeedStep 100, speed rises after 101 frames, then after 102 more.
			if (ValviTo_2.speedCounter > ValviTo_2.nextSpeedStep) {
				ValviTo_2.speedCounter = 0;
				ValviTo_2.nextSpeedStep ++;
				ValviTo_2.fieldSpeed ++;
			}
		}
		
	}
	
	@Override
    public void run(){
		Graphics g = ValviTo_2.gameWindow.getGraphics();
		while (!ValviTo_2.crashed) {
			ValviTo_2.moveGlider(ValviTo_2.key);
			// Focus is requested each frame so key events keep reaching the listener on this
			// window.
			ValviTo_2.gameWindow.requestFocus();

			updateGraphics();
			// Copying the finished offscreen frame in one call keeps partly drawn frames off
			// screen.
			g.drawImage(ValviTo_2.drawGame.bufferedImage, 0, 0, ValviTo_2.gameWindow);
			
			try{
				sleep(10);
		    } catch(Exception ex)  {
		         System.out.println("Sleep Exception :"+ex);
		    }
		}
    }

}
