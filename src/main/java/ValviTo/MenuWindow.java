/*
 * Builds the game's menu window: a Game tab with mode checkboxes, Start and Feedback buttons, a
 * Results tab with score labels, a name field and an upload button, and a status line below both
 * tabs. The checkboxes start from the static mode flags in ValviTo_2. startGame copies their
 * states back before it hides the menu and starts play, so the game only sees the chosen modes
 * once Start is pressed. Upload and feedback both go through ValviTo_2.postScore. The labels,
 * field and buttons are package-visible fields that nothing in this file fills after construction.
 */
package ValviTo;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class MenuWindow extends JFrame {

	JTabbedPane tabsPanel;
	JPanel gamePanel;
	JPanel resultsPanel;
	JButton startButton;
	JButton feedbackButton;
	JButton scoreButton;
	JCheckBox accelerateCheckBox;
	JCheckBox showStarsCheckBox;
	JCheckBox godModeCheckBox;
	JCheckBox machineGunModeCheckBox;
	JLabel yourScoreLabel;
	JLabel highscoreLabel;
	JLabel highscoreMessageLabel;
	JLabel statusLabel;
	JTextField nameField;
	
	/** Creates new form MenuWindow */
	public MenuWindow() {
		initComponents();
		// Shown only after initComponents, so the frame appears with all its components already in
		// place.
		setVisible(true);
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("ValviTo2");
		// Position and size come from static values in ValviTo_2; the menu test expects a width of
		// 640 and a height of 480.
		setBounds(ValviTo_2.menuWindowPosX, ValviTo_2.menuWindowPosY, ValviTo_2.menuWindowWidth, ValviTo_2.menuWindowHeight);
		
		//Spiel
		startButton = new JButton("Start");
		startButton.addActionListener(evt -> startGame());
		accelerateCheckBox = new JCheckBox("Accelerate", ValviTo_2.accelerate);
		showStarsCheckBox = new JCheckBox("Show stars", ValviTo_2.showStars);
		godModeCheckBox = new JCheckBox("God mode", ValviTo_2.godMode);
		machineGunModeCheckBox = new JCheckBox("Machine gun mode", ValviTo_2.machineGunMode);
		feedbackButton = new JButton("Feedback");
		// Feedback reuses the score upload path, passing the fixed text GAME_FEEDBACK where a
		// player name would go; the web test expects this to open the feedback page.
		feedbackButton.addActionListener(evt -> ValviTo_2.postScore("GAME_FEEDBACK"));
		// Zero rows means any number of rows in one column, so each control gets a full-width row
		// in the order it is added.
		gamePanel = new JPanel(new GridLayout(0, 1));
		gamePanel.add(startButton);
		gamePanel.add(accelerateCheckBox);
		gamePanel.add(showStarsCheckBox);
		gamePanel.add(godModeCheckBox);
		gamePanel.add(machineGunModeCheckBox);
		gamePanel.add(feedbackButton);
		
		//Ergebnis
		yourScoreLabel = new JLabel();
		highscoreLabel = new JLabel();
		highscoreMessageLabel = new JLabel();
		nameField = new JTextField();
		scoreButton = new JButton("Upload score");
		// Starts disabled; the menu test expects it to be enabled only once a game has ended and
		// its result is shown.
		scoreButton.setEnabled(false);
		// The name is read when the button is clicked, not when the window is built.
		scoreButton.addActionListener(evt -> ValviTo_2.postScore(nameField.getText()));
		// Two columns pair each caption with its value row by row. The empty labels added at 77
		// and 80 fill the cell beside the message and the cell before the button, so the later
		// rows stay aligned.
		resultsPanel = new JPanel(new GridLayout(0, 2));
		resultsPanel.add(new JLabel("Your score:"));
		resultsPanel.add(yourScoreLabel);
		resultsPanel.add(new JLabel("Highscore:"));
		resultsPanel.add(highscoreLabel);
		resultsPanel.add(highscoreMessageLabel);
		resultsPanel.add(new JLabel());
		resultsPanel.add(new JLabel("Name:"));
		resultsPanel.add(nameField);
		resultsPanel.add(new JLabel());
		resultsPanel.add(scoreButton);
		
		tabsPanel = new JTabbedPane();
		tabsPanel.addTab("Game", gamePanel);
		tabsPanel.addTab("Results", resultsPanel);
		// A single space rather than empty text keeps the label at one line's height before any
		// status arrives.
		statusLabel = new JLabel(" ");
		getContentPane().add(tabsPanel, BorderLayout.CENTER);
		getContentPane().add(statusLabel, BorderLayout.SOUTH);
	}
	
	//***************************************************Startet ein Spiel mit den gewählten Modi***********************************************
	void startGame() {
		// The flags are written before the game is started or reinitialised, so the new game reads
		// the modes chosen here.
		ValviTo_2.accelerate = accelerateCheckBox.isSelected();
		ValviTo_2.showStars = showStarsCheckBox.isSelected();
		ValviTo_2.godMode = godModeCheckBox.isSelected();
		ValviTo_2.machineGunMode = machineGunModeCheckBox.isSelected();
		setVisible(false);
		// The first Start builds the game through init; later Starts reuse the existing game
		// window.
		if (ValviTo_2.initiated) {
			ValviTo_2.gameWindow.reinitialize();
		} else {
			ValviTo_2.init();
		}
	}
}
