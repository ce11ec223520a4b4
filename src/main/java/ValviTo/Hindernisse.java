/*
 * Keeps all obstacles in one static array: updateHindernisse moves each down by fieldSpeed per
 * frame and respawns those past the bottom edge, and shot respawns those hit by the pulse beam.
 */
package ValviTo;

public class Hindernisse {

	static Hindernis[] hindernisse;

	public Hindernisse() {
		init(ValviTo_2.hindernisCount);
	}

	void init(int count) {
		hindernisse = new Hindernis[count];
		for (int x = 0; x < count; x++) {
			hindernisse[x] = new Hindernis();
		}
	}

	static void updateHindernisse() { // Koordinaten der Hindernisse
		// aktualisieren (im Loop)
		for (int x = 0; x < hindernisse.length; x++) {
			try {
				hindernisse[x].posY = hindernisse[x].posY + ValviTo_2.fieldSpeed;
				if (hindernisse[x].posY > ValviTo_2.sizeY) {
					hindernisse[x] = new Hindernis();
				}
			} catch (Exception e) {
				System.out.println("Hindernisupdate-Exception: " + e);
			}
		}
	}

	void shot() {
		int gliderCenterX = (ValviTo_2.glider.gliderPosX + ValviTo_2.glider.gliderWidth / 2);

		for (int x = 0; x < hindernisse.length; x++) {
			// Hits anything above the glider that overlaps a band of pulseWidth on either side of
			// its center, twice the width of the drawn beam.
			if (hindernisse[x].posY < ValviTo_2.glider.gliderPosY && // Schwingweite
					hindernisse[x].posX < (gliderCenterX + ValviTo_2.drawGame.pulseWidth)
					&& (hindernisse[x].posX + hindernisse[x].sizeX) > (gliderCenterX
							- ValviTo_2.drawGame.pulseWidth)

					) {
				hindernisse[x] = new Hindernis();
			}
		}
	}

	static Hindernis get(int number) {
		return hindernisse[number];
	}

	static int length() {
		return hindernisse.length;
	}
}
