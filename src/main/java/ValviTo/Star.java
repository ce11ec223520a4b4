/*
 * A square star with a random side from fX up to just under 4·fX, placed at a random x and at most
 * one field height above the top.
 */
package ValviTo;

class Star {

		int posX = 0;
		int posY = 0;
		int sizeX = 2;
		int sizeY = 2;
		
		Star()
		{
		sizeX = (int)((Math.random() * 3 + 1) * ValviTo_2.fX);
		sizeY = sizeX;
		posX = (int)(Math.random() * ValviTo_2.sizeX);
		posY = -(int)(Math.random() * ValviTo_2.sizeY);
		}
}
