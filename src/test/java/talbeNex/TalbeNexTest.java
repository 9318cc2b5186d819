/*
 * Runs the whole TalbeNex constructor against temporary input and output folders. Before each
 * test, the static folder paths in Values are pointed at those folders, and they are put back
 * afterwards, because those fields are shared by every test. The tests expect three things. Only
 * decodable lower-case .jpg files come out, each as a 2650x1122 image on white. A missing input
 * folder writes nothing. A missing output folder prints one IIOException per picture to
 * System.err.
 */
package talbeNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TalbeNexTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String inputFolder, outputFolder;
	private File in, out;

	@Before
	public void pointFolders() throws IOException {
		// The old values are kept so restoreFolders can put them back, even when a test fails.
		inputFolder = Values.inputFolder;
		outputFolder = Values.outputFolder;
		in = tmp.newFolder("input");
		// The output folder is only named, not created, so each test decides whether it exists.
		out = new File(tmp.getRoot(), "output");
		Values.inputFolder = in.getPath() + "/";
		Values.outputFolder = out.getPath() + "/";
	}

	@After
	public void restoreFolders() {
		Values.inputFolder = inputFolder;
		Values.outputFolder = outputFolder;
	}

	private void writePicture(String name, int width, int height, Color color, String format)
			throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		ImageIO.write(image, format, new File(in, name));
	}

	/**
	 * JPEG is lossy, so each channel may be a little off.
	 */
	private static void assertColour(Color expected, int rgb) {
		Color actual = new Color(rgb);
		// The limit is fewer than 12 levels on each of red, green and blue.
		assertTrue(expected + " but was " + actual,
				Math.abs(expected.getRed() - actual.getRed()) < 12
						&& Math.abs(expected.getGreen() - actual.getGreen()) < 12
						&& Math.abs(expected.getBlue() - actual.getBlue()) < 12);
	}

	@Test
	public void centresEachJpgOnWhiteCanvas() throws IOException {
		out.mkdir();
		writePicture("big.jpg", 3000, 1300, Color.RED, "jpg");
		writePicture("small.jpg", 400, 200, Color.BLUE, "jpg");
		writePicture("upper.JPG", 400, 200, Color.GREEN, "jpg");
		writePicture("other.png", 400, 200, Color.GREEN, "png");
		// A zero-byte .jpg cannot be decoded, so it must not produce an output file.
		new File(in, "empty.jpg").createNewFile();

		new TalbeNex();

		String[] names = out.list();
		Arrays.sort(names);
		// The upper-case .JPG, the PNG and the empty file are all expected to be left out.
		assertArrayEquals(new String[] { "big.jpg", "small.jpg" }, names);
		Color[] colours = { Color.RED, Color.BLUE };
		for (int k = 0; k < names.length; k++) {
			BufferedImage image = ImageIO.read(new File(out, names[k]));
			// The size is the same for a 3000x1300 input and for a 400x200 one.
			assertEquals(2650, image.getWidth());
			assertEquals(1122, image.getHeight());
			assertColour(Color.WHITE, image.getRGB(0, 0));
			// Pixel (1325, 561) is the middle of the 2650x1122 canvas, so it must show the
			// picture's colour.
			assertColour(colours[k], image.getRGB(1325, 561));
		}
	}

	@Test
	public void missingInputFolderWritesNothing() {
		out.mkdir();
		// This removes the still-empty folder that newFolder created.
		in.delete();

		new TalbeNex();

		assertEquals(0, out.list().length);
	}

	@Test
	public void missingOutputFolderPrintsEachFailedWrite() throws IOException {
		// The output folder is never created here, so each write is expected to fail.
		writePicture("a.jpg", 40, 20, Color.RED, "jpg");
		writePicture("b.jpg", 40, 20, Color.BLUE, "jpg");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream saved = System.err;
		// Error output is captured with autoflush, and the finally block restores it, so a failing
		// run cannot leave System.err redirected.
		System.setErr(new PrintStream(err, true));
		try {
			new TalbeNex();
		} finally {
			System.setErr(saved);
		}

		assertFalse(out.exists());
		// A limit of -1 keeps trailing empty parts, so the number of parts minus one counts the
		// occurrences: one for each of the two pictures.
		assertEquals(2, err.toString().split("IIOException", -1).length - 1);
	}
}
