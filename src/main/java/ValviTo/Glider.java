/*
 * Holds the player glider as shared static state: a ten-point outline in local coordinates scaled
 * by fX and fY, a collision box of gliderWidth by gliderHeight, and a top-left position. The
 * constructor rescales these and places the glider centered near the bottom; createGliderPoly then
 * shifts the outline by the position into a new Polygon, and must run before each draw.
 */
package ValviTo;

import java.awt.Color;
import java.awt.Polygon;

public class Glider {
	
	static int[] originalGliderPolysX = {
		(int)(0 * ValviTo_2.fX),
		(int)(20 * ValviTo_2.fX),
		(int)(40 * ValviTo_2.fX),
		(int)(40 * ValviTo_2.fX),
		(int)(35 * ValviTo_2.fX),
		(int)(25 * ValviTo_2.fX),
		(int)(20 * ValviTo_2.fX),
		(int)(15 * ValviTo_2.fX),
		(int)(5 * ValviTo_2.fX),
		(int)(0 * ValviTo_2.fX)};
	/**
	 * The outline spans y from -5 to 40 relative to gliderPosY, beyond the 30-pixel height used
	 * for collisions.
	 */
	static int[] originalGliderPolysY = {
		(int)(0 * ValviTo_2.fY),
		(int)(-5 * ValviTo_2.fY),
		(int)(0 * ValviTo_2.fY),
		(int)(30 * ValviTo_2.fY),
		(int)(15 * ValviTo_2.fY),
		(int)(10 * ValviTo_2.fY),
		(int)(40 * ValviTo_2.fY),
		(int)(10 * ValviTo_2.fY),
		(int)(15 * ValviTo_2.fY),
		(int)(30 * ValviTo_2.fY)};
	/**
	 * These arrays are sized once from the template's length, so the template must keep ten
	 * points.
	 */
	static int[] currentGliderPolysX = new int[originalGliderPolysX.length];
	static int[] currentGliderPolysY = new int[originalGliderPolysY.length];
	static Polygon gliderPoly;
	
	static Color gliderColor = Color.ORANGE;
	static int gliderWidth = 40;
	static int gliderHeight = 30;
	static int gliderPosX = 300;
	static int gliderPosY = 440;
	
	public Glider () {
		gliderWidth = (int)(40 * ValviTo_2.fX);
		gliderHeight = (int)(30 * ValviTo_2.fY);
		// With sizeX 600 and fX 1 the width is 40 and gliderPosX is 280, centering the glider.
		gliderPosX = (ValviTo_2.sizeX - gliderWidth)/2;
		gliderPosY = ValviTo_2.sizeY-(int)(70 * ValviTo_2.fY);
		
		originalGliderPolysX = new int[] {
				(int)(0 * ValviTo_2.fX),
				(int)(20 * ValviTo_2.fX),
				(int)(40 * ValviTo_2.fX),
				(int)(40 * ValviTo_2.fX),
				(int)(35 * ValviTo_2.fX),
				(int)(25 * ValviTo_2.fX),
				(int)(20 * ValviTo_2.fX),
				(int)(15 * ValviTo_2.fX),
				(int)(5 * ValviTo_2.fX),
				(int)(0 * ValviTo_2.fX)};
			originalGliderPolysY = new int[] {
				(int)(0 * ValviTo_2.fY),
				(int)(-5 * ValviTo_2.fY),
				(int)(0 * ValviTo_2.fY),
				(int)(30 * ValviTo_2.fY),
				(int)(15 * ValviTo_2.fY),
				(int)(10 * ValviTo_2.fY),
				(int)(40 * ValviTo_2.fY),
				(int)(10 * ValviTo_2.fY),
				(int)(15 * ValviTo_2.fY),
				(int)(30 * ValviTo_2.fY)};
	}
	
	public void createGliderPoly() {
		for (int x = 0; x < currentGliderPolysX.length; x++) {
			currentGliderPolysX[x] = originalGliderPolysX[x] + gliderPosX;
		}
		for (int x = 0; x < currentGliderPolysY.length; x++) {
			currentGliderPolysY[x] = originalGliderPolysY[x] + gliderPosY;
		}
		
		gliderPoly = new Polygon(currentGliderPolysX, currentGliderPolysY, currentGliderPolysX.length);
	}

}
