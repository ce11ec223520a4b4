/*
 * Stores the pressed key in ValviTo_2.key and moves the glider at once; release clears it only for
 * that same key.
 */
package ValviTo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ValviToKeyListener implements KeyListener {

	
    public void keyTyped(KeyEvent ke) {
    }

    public void keyPressed(KeyEvent ke) {
        ValviTo_2.key = ke.getKeyCode();
        ValviTo_2.moveGlider(ValviTo_2.key);
    }
    
    public void keyReleased(KeyEvent ke) {
        if (ke.getKeyCode() == ValviTo_2.key) {
            ValviTo_2.key = 0;
        }
    }
}
