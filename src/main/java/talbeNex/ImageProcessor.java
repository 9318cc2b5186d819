package talbeNex;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

public class ImageProcessor {

	/**
	 * Copies the centre of input onto a white canvas, whiteMaxWidth by whiteHeight, centred on it.
	 */
	public static BufferedImage prepareOutput(BufferedImage input) {
		// A custom type, as a 16-bit PNG under a .jpg name gives, cannot be made anew, so such an
		// input is first converted to RGB.
		if (input.getType() == BufferedImage.TYPE_CUSTOM) {
			input = new ColorConvertOp(null).filter(input, new BufferedImage(input.getWidth(),
					input.getHeight(), BufferedImage.TYPE_INT_RGB));
		}
		BufferedImage output = new BufferedImage(Values.whiteMaxWidth,
				Values.whiteHeight, input.getType());
		output = fillWhite(output);

		int cropX = 0, cropY = 0, inputY = 0, inputX = 0, workingWidth = input
				.getWidth(), workingHeight = input.getHeight();

		// A wider input is cropped around its centre. For example, 3000 wide gives cropX = 1500 -
		// 1204 = 296 and canvas columns 121 to 2528.
		if (workingWidth > Values.whiteWidth) {
			workingWidth = Values.whiteWidth;
			cropX = (input.getWidth() / 2) - Values.whiteCenterWidth;
		}

		if (workingHeight > Values.whiteHeight) {
			workingHeight = Values.whiteHeight;
			cropY = (input.getHeight() / 2) - Values.whiteCenterHeight;
		}

		// Halving drops the last column or row of an odd size.
		workingWidth /= 2;
		workingHeight /= 2;

		inputY = cropY;
		inputX = cropX;

		for (int i = Values.whiteCenterWidthMax - workingWidth; i < Values.whiteCenterWidthMax
				+ workingWidth; i++) {
			for (int j = Values.whiteCenterHeight - workingHeight; j < Values.whiteCenterHeight
					+ workingHeight; j++) {
				// Fills column by column. inputY restarts at cropY for each column.
				output.setRGB(i, j, input.getRGB(inputX, inputY));
				inputY++;
			}
			inputX++;
			inputY = cropY;
		}

		return output;
	}

	/**
	 * Paints every pixel white in place and returns the same image.
	 */
	public static BufferedImage fillWhite(BufferedImage input) {
		Color white = new Color(255, 255, 255);

		for (int i = 0; i < input.getWidth(); i++) {
			for (int j = 0; j < input.getHeight(); j++) {
				input.setRGB(i, j, white.getRGB());
			}
		}

		return input;
	}
}
