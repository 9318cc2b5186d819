/*
 * Reads every file ending in ".jpg" from the input folder, centres each on a white canvas through
 * ImageProcessor.prepareOutput and writes it as JPEG under the same name in the output folder. The
 * constructor runs the whole loop, and it shares the static input field with getImage.
 */
package talbeNex;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class TalbeNex {
	public static BufferedImage input;
	public static ArrayList<String> fileList;

	public static void main(String[] args) {
		new TalbeNex();
	}

	public TalbeNex() {
		System.out.println("Working path: " + System.getProperty("user.dir"));
		fileList = listFilesFromInputFolder(Values.inputFolder);
		for (String file : fileList) {
			// Resetting input first matters because getImage returns that field even when reading
			// fails, so a failed read yields null instead of the previous picture.
			input = null;
			System.out.println(file);
			input = getImage(Values.inputFolder + file);
			// A file that cannot be read as a picture is printed and skipped.
			if (input == null) {
				System.out.println("Skipped, not a readable picture: " + file);
				continue;
			}
			
			input = ImageProcessor.prepareOutput(input);
			
			File output = new File(Values.outputFolder + file);
			try {
				ImageIO.write(input, "jpg", output);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private BufferedImage getImage(String filename) {
		try  {
			File f = new File(filename);
			input = ImageIO.read(f);
		} catch (IOException e) {
			System.out.println("IO failed: " + e);
		}
		
		return input;
	}
	
	private ArrayList<String> listFilesFromInputFolder(String inputFolder) {
		File dir = new File(inputFolder);
		File[] files = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// The suffix test is case-sensitive, so names ending in ".JPG" are not listed.
				return name.endsWith(".jpg");
			}
		});

		ArrayList<String> fileNames = new ArrayList<String>();

		// listFiles gives null when the folder is missing or unreadable, which leaves an empty
		// list.
		if (files != null) {
			for (File file : files) {
				fileNames.add(file.getName());
			}
		}
		return fileNames;
	}

}
