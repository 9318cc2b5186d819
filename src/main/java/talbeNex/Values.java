/*
 * Holds the folder paths and the canvas sizes that ImageProcessor uses.
 */
package talbeNex;

public class Values {
	
	public static String inputFolder = "./input/";
	
	public static String outputFolder = "./output/";
	
	public static int whiteWidth = 2409;
	
	public static int whiteMaxWidth = 2650;
	
	public static int whiteHeight = 1122;
	
	/**
	 * The centre fields are computed once, when the class loads; integer halving gives 2409 / 2 =
	 * 1204.
	 */
	public static int whiteCenterWidth = Values.whiteWidth / 2;
	
	public static int whiteCenterWidthMax = Values.whiteMaxWidth / 2;
	
	public static int whiteCenterHeight = Values.whiteHeight / 2;
}
