/*
 * Holds the game's settings and run state as static fields that the other classes read and change.
 * main sizes the play area from the screen, derives scale factors against a 640x480 base, centres
 * both windows, opens the menu and checks for a newer version. init must run after main, because
 * Life and the other objects it builds read sizeX, sizeY and fX. moveGlider applies key presses to
 * the glider and keeps it inside the field. quit ends a run and shows the results tab, and
 * postScore opens the score upload in the browser.
 */
package ValviTo;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URI;
import java.net.URLEncoder;

public class ValviTo_2 {

static double version = 2.5;
static VersionChecker verCheck = new VersionChecker();

static boolean initiated = false;

static Desktop desktop;

static MenuWindow menuWindow;
static GameWindow gameWindow;
static DrawGame drawGame;
static KeyListener listener;
static int key = 0;
static Hindernisse hindernisse;
static Lifes lifes;
static Stars stars;
static Glider glider;
static int sizeX = 600;
static int sizeY = 600;
static double fX = 1.0;
/**
 * Both are set in main as the play area size divided by 640 or 480, for example 1860 / 640 =
 * 2.90625.
 */
static double fY = 1.0;//Faktor, um die Groesse zu erhalten
static int menuWindowWidth = 640;
static int menuWindowHeight = 480;
static int gameWindowPosX;
static int gameWindowPosY;
static int menuWindowPosX;
static int menuWindowPosY;
static int hindernisCount = 15;
static int starCount = 100;
static int lifeCount = 2;
static boolean crashed = false;
static int currentScore = 0;
static int highscore = 0;
static boolean accelerate = true;
static boolean showStars = true;
static boolean godMode = false;
static boolean machineGunMode = false;
static int gliderSensitivity = 10;
static int speedCounter = -200;
static int nextSpeedStep = 256;
static int originalSpeedCounter = -200;
static int originalNextSpeedStep = 256;
/**
 * Pixels added to each life's posY on every updateLifes call.
 */
static int fieldSpeed = 2;//Geschwindigkeit mit der die Welt vorbeizieht

    //*******************************************************************************************************
    static void quit()
    {
    crashed = true;
    menuWindow.scoreButton.setEnabled(true);
    
                // The message shows only when currentScore equals highscore at this moment, and
                // that includes a score of 0 against a highscore of 0.
                if (currentScore == highscore)
                {
                menuWindow.highscoreMessageLabel.setText("NEW HIGHSCORE!");		
                }
                menuWindow.statusLabel.setText("Please enter your name and upload your score.");
                menuWindow.yourScoreLabel.setText("" + currentScore);
                menuWindow.highscoreLabel.setText("" + highscore);
                menuWindow.setVisible(true);
                menuWindow.resultsPanel.requestFocusInWindow();
                menuWindow.tabsPanel.setSelectedComponent(menuWindow.resultsPanel);
    }

    //***************************************************Bewegt den Gleiter***********************************************
    static void moveGlider(int direction)
    {
	   // direction is a key code. Left and right move by gliderSensitivity pixels, up or space
	   // starts shooting, escape ends the run, and any other key only reaches the clamp below.
	   if (direction == KeyEvent.VK_LEFT) glider.gliderPosX -= gliderSensitivity;  //Left
	   else if (direction == KeyEvent.VK_RIGHT) glider.gliderPosX += gliderSensitivity;  //Right
	   else if (direction == KeyEvent.VK_UP || direction == KeyEvent.VK_SPACE) drawGame.shooting = true;  //Shoot
	   else if (direction == KeyEvent.VK_ESCAPE) quit();
        
	   // Keeps the glider's left edge between 1 and sizeX - gliderWidth, so with sizeX 600 and a
	   // gliderWidth of 40, x stops at 560.
	   if (glider.gliderPosX < 1) { glider.gliderPosX = 1; }
	   else if (glider.gliderPosX > sizeX - glider.gliderWidth) { glider.gliderPosX = sizeX - glider.gliderWidth; }
    }

    static void init()
    {
                listener = new ValviToKeyListener();
                glider = new Glider(); 
                hindernisse = new Hindernisse();
                lifes = new Lifes();
                stars = new Stars();

        //Mache bereits alle Schritte - Einschwing"Vorgang"
        for (int x = 0; x < sizeY * fieldSpeed * 2; x++)
        {
        stars.updateStars();
        }

                gameWindow = new GameWindow();
                drawGame = new DrawGame(); 
                initiated = true;
    }

    //***************************************************Abschicken der Score an Server - Highscorelist - Handler***********************************************
    public static void postScore(String name) {
                try {
                // A getDesktop failure is only logged and desktop keeps its earlier value, so a
                // null desktop makes browse throw into the catch below.
                desktop = Desktop.getDesktop();
                } catch (Exception e) { System.out.println("getDesktop Exception: " + e); }

                try {
                // URLEncoder turns a name like "Ann Lee" into "Ann+Lee". The query also carries
                // the score, fieldSpeed and godMode, and the name GAME_FEEDBACK swaps in the
                // feedback page.
                URI uri = new URI("http://www.glider-scores.example/ValviToScoreReciever.php?name=" + URLEncoder.encode(name, "UTF-8") + "&score=" + currentScore + "&speed=" + fieldSpeed + "&godmode="+godMode);
                if (name.equals("GAME_FEEDBACK")) {uri = new URI("http://www.glider-scores.example/ValviToFeedback.php");}
                desktop.browse(uri);
                menuWindow.statusLabel.setText("Score Uploaded!");
                }
                catch (Exception e) { System.out.println("PostScore Exception: " + e); menuWindow.statusLabel.setText("THIS IS NOT A VALID USERNAME - Please pick another name."); }
    }

    //***************************************************Main***********************************************
	public static void main(String[] args){

        //Bilde aus den Screen Dimensionen den Gameplay Bereich (Black Background)
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// With a 1920x1080 screen this gives sizeX 1860 and sizeY 1020, so fX is 2.90625 and fY is
		// 2.125.
		sizeX = screenSize.width-60;//X Abstand vom Rand
		sizeY = screenSize.height-60;//Y Abstand vom Rand
		fX = sizeX / 640d;
		fY = sizeY / 480d;
		
        //Positioniere Fenster
		gameWindowPosX = (screenSize.width - sizeX) / 2;
		gameWindowPosY = (screenSize.height - sizeY) / 2;
		menuWindowPosX = (screenSize.width - menuWindowWidth) / 2;
		menuWindowPosY = (screenSize.height - menuWindowHeight) / 2;
		
                menuWindow = new MenuWindow();
                
        	try {
                // Any failure of the version check is only printed, and the menu stays open.
                VersionChecker.check();
                }
                catch (Exception ex) { System.out.println("Error while checking for newer Versions: " + ex); }
    }
}
