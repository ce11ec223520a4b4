/*
 * Holds one falling object's size, colours and random start position above the field, scaled by
 * fX.
 */
package ValviTo;

import java.awt.Color;

class Life {

		int posX = 0;
		int posY = 0;
		int sizeX = 2;
		int sizeY = 2;
		Color farbe1 = Color.WHITE;
		Color farbe2 = Color.RED;
		
		Life()
		{
		sizeX = (int)(20 * ValviTo_2.fX);
		sizeY = sizeX;
		posX = (int)(Math.random() * ValviTo_2.sizeX);
		posY = -(int)(Math.random() * ValviTo_2.sizeY);
		}
}
