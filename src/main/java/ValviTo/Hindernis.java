/*
 * Creates one falling obstacle with random size, a start position above the screen and a random
 * color whose channels are never below 50.
 */
package ValviTo;

import java.awt.Color;

class Hindernis {

	int posX = 0; // Position
	int posY = 0;
	int sizeX = 60; // Größe
	int sizeY = 60;
	Color farbe;

	Hindernis() {
		// Width is 20 plus a random part below sizeX*fX/hindernisCount, so more obstacles means
		// smaller ones.
		sizeX = (int) (Math.random()
				* (ValviTo_2.sizeX * ValviTo_2.fX / ValviTo_2.hindernisCount) + 20);
		sizeY = (int) (Math.random()
				* (ValviTo_2.sizeY * ValviTo_2.fY / ValviTo_2.hindernisCount) + 20);
		posX = (int) (Math.random() * ValviTo_2.sizeX);
		posY = -((int) (Math.random() * ValviTo_2.sizeY) + sizeY); // weit über Bildschirm,
		// je nach Ursprungspos.
		farbe = erzeugeFarbe();

	}

	static Color erzeugeFarbe() {

		int farben[] = new int[3];
		for (int x = 0; x < farben.length; x++) {
			farben[x] = (int) (Math.random() * 255);
			// Farbe nach Kriterium anpassen (zu dunkel)
			if (farben[x] < 50) {
				farben[x] = 50;
			}
		}

		return new Color(farben[0], farben[1], farben[2]);
	}
}
