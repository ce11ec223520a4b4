/*
 * Keeps all stars in one static array that every Stars object shares. Construction fills the array
 * with ValviTo_2.starCount new stars. Each updateStars call moves every star down by fieldSpeed
 * and replaces any star below the field with a new one above it. get and length fail until a Stars
 * object has built the array.
 */
package ValviTo;

public class Stars
{
	static Star[] stars;
	
	public Stars()
	{
		init(ValviTo_2.starCount);
	}
	
	//***************************************************Initialisiert die Sterne***********************************************
	void init(int count){
		stars = new Star[count];
		for (int z = 0; z < count; z++)
		{
			stars[z] = new Star();
		}
	}
	
	//***************************************************Update der Sterne***********************************************
	static void updateStars(){
		for (int x = 0; x < stars.length; x++)
		{
			stars[x].posY += (ValviTo_2.fieldSpeed);
			// The test is strictly greater, so a star at exactly sizeY is drawn for one more step
			// before it is renewed.
			if (stars[x].posY > ValviTo_2.sizeY) {stars[x] = new Star();}//Unten raus - neu initialisieren
		}
	}
	
	static Star get(int index){
		return stars[index];
	}
	
	static int length(){
		return stars.length;
	}
}
