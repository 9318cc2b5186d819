/*
 * Checks that prepareOutput puts an input picture on a white canvas. A small picture is centred on
 * the canvas. A large one is cropped around its own centre. A picture with a non-standard pixel
 * type is still copied. Pixel values encode their source coordinates, so each assertion can tell
 * exactly which input pixel landed where.
 */
package talbeNex;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import org.junit.Test;

public class ImageProcessorTest {
	private static final int WHITE = Color.WHITE.getRGB();

	/**
	 * Each pixel holds its own coordinates, so a copied pixel tells where it came from.
	 */
	private static BufferedImage numbered(int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// For example, (3, 5) becomes 0x3005; even x = 2999 fits within the 24 RGB bits,
				// so every value stays distinct.
				image.setRGB(x, y, x << 12 | y);
			}
		}
		return image;
	}

	@Test
	public void smallInputIsCentredOnWhite() {
		BufferedImage input = numbered(101, 51);
		BufferedImage output = ImageProcessor.prepareOutput(input);
		// Integer division puts the extra half pixel of an odd size on the right and bottom, e.g.
		// 101 / 2 = 50.
		int left = Values.whiteCenterWidthMax - 101 / 2, top = Values.whiteCenterHeight - 51 / 2;

		assertEquals(input.getRGB(0, 0), output.getRGB(left, top));
		assertEquals(input.getRGB(99, 49), output.getRGB(left + 99, top + 49));
		// The pixels just left of and above the copied block must stay white.
		assertEquals(WHITE, output.getRGB(left - 1, top));
		assertEquals(WHITE, output.getRGB(left, top - 1));
		// The last column and row of an odd size are dropped.
		assertEquals(WHITE, output.getRGB(left + 100, top));
		assertEquals(WHITE, output.getRGB(left, top + 50));
	}

	@Test
	public void largerInputIsCroppedAroundItsCentre() {
		BufferedImage input = numbered(3000, 1300);
		BufferedImage output = ImageProcessor.prepareOutput(input);
		int top = 1300 / 2 - Values.whiteCenterHeight;

		// Input column 296 lands at output column 121, so the crop shifts columns by 175.
		assertEquals(input.getRGB(296, top), output.getRGB(121, 0));
		// The copied block spans output columns 121 to 2528 and rows 0 to 1121.
		assertEquals(input.getRGB(296 + 2407, top + 1121), output.getRGB(2528, 1121));
		assertEquals(WHITE, output.getRGB(120, 0));
		assertEquals(WHITE, output.getRGB(2529, 1121));
	}

	@Test
	public void customTypeInputIsCopiedToo() {
		// Unsigned-short RGB components give a BufferedImage of TYPE_CUSTOM, not one of the
		// predefined int layouts.
		ColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false,
				false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
		BufferedImage input = new BufferedImage(model, model.createCompatibleWritableRaster(2, 2),
				false, null);
		input.setRGB(0, 0, 0x3366cc);
		BufferedImage output = ImageProcessor.prepareOutput(input);

		// With a 2x2 input, half the size is 1, so the top-left pixel lands one step up and left
		// of the centre point.
		assertEquals(input.getRGB(0, 0),
				output.getRGB(Values.whiteCenterWidthMax - 1, Values.whiteCenterHeight - 1));
		assertEquals(WHITE, output.getRGB(0, 0));
	}
}
