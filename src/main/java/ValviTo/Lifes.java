/*
 * Keeps one shared static array of Life objects, which the constructor fills with lifeCount
 * entries. updateLifes moves each entry down by fieldSpeed and replaces any entry that drops past
 * the bottom. get and length read from the same array, so they need a Lifes to have been built
 * first.
 */
package ValviTo;

public class Lifes
{
	static Life[] lifes;
	
	public Lifes()
	{    
        init(ValviTo_2.lifeCount);
    }
	
	//***************************************************Initialisiert die Leben***********************************************
	void init(int count){
            lifes = new Life[count];
            for (int z = 0; z < count; z++)
                {
                lifes[z] = new Life();
                }
        }
        //***************************************************Update der Leben***********************************************
	static void updateLifes(){
		for (int x = 0; x < lifes.length; x++)
		 {
		 lifes[x].posY += (ValviTo_2.fieldSpeed);
		 // A replacement starts above the field again, because the Life constructor gives it a
		 // random negative posY.
		 if (lifes[x].posY > ValviTo_2.sizeY) {lifes[x] = new Life();}//Unten raus - neu initialisieren
		 }
	}
	
	static Life get(int index){
		return lifes[index];
	}
	
	static int length(){
		return lifes.length;
    }
}
