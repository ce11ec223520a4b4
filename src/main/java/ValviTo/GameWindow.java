/*
 * Builds the undecorated, fixed-size game window, attaches the shared key listener and shows it;
 * reinitialize resets the shared game state for a new round and restarts the drawing thread.
 */
package ValviTo;

import javax.swing.JFrame;

public class GameWindow extends JFrame {
    
    /** Creates new form GameWindow */
    public GameWindow() {
        initComponents();
        init();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("ValviTo2");
        setPreferredSize(new java.awt.Dimension(ValviTo_2.sizeX, ValviTo_2.sizeY));
        setResizable(false);
        setUndecorated(true);
        // The 536 and 566 here are only layout preferences; setBounds in init fixes the window's
        // final size and position.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 536, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 566, Short.MAX_VALUE)
        );
        pack();
    }
    
    void init() {
    	this.addKeyListener(ValviTo_2.listener);
    	setBounds(ValviTo_2.gameWindowPosX, ValviTo_2.gameWindowPosY, ValviTo_2.sizeX, ValviTo_2.sizeY);
    	
    	setVisible(true);
    }
    
    void reinitialize() {
    	// Clearing the held key keeps the new glider from moving by a key still recorded from the
    	// last round.
    	ValviTo_2.key = 0;
    	ValviTo_2.glider = new Glider();
    	ValviTo_2.hindernisse.init(ValviTo_2.hindernisCount);
    	ValviTo_2.lifes.init(ValviTo_2.lifeCount);
    	ValviTo_2.drawGame.showPulse = 100;
    	ValviTo_2.currentScore = 0;
    	ValviTo_2.menuWindow.highscoreMessageLabel.setText("");
    	ValviTo_2.fieldSpeed = 2;
    	ValviTo_2.speedCounter = ValviTo_2.originalSpeedCounter;
    	ValviTo_2.nextSpeedStep = ValviTo_2.originalNextSpeedStep;
    	ValviTo_2.stars.init(ValviTo_2.starCount);
    	// crashed must be cleared before drawGame.init(), because the new thread's loop exits at
    	// once while it is true.
    	ValviTo_2.crashed = false;
    	ValviTo_2.drawGame.timeSinceLastCrash = 10;
    	ValviTo_2.drawGame.lifesLeft = 3;
    	ValviTo_2.drawGame.init();
    }
}
