import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;

/** The applet's jobs, each started through the host's stand-in as a page would start it. */
public class AreaGraphAppletTest {
	/**
	 * Colours are compared exactly, so anti-aliased pixels must be checked with near instead.
	 */
	private static final Color BLUE = new Color(0, 0, 255);
	private static final Color RED = new Color(255, 0, 0);

	@Test
	public void drawsTheChartFromTheFilesThatThePageNames() throws Exception {
		File example = new File("example");
		// The path is relative to the working directory, so this test only finds the page when run
		// from the module directory.
		Applet applet = AppletViewer.start(new File(example, "areagraph.html").toURI().toURL());
		BufferedImage image = paint(applet);
		Color north = new Color(70, 130, 180);
		Color south = new Color(255, 128, 0);
		// stacked areas between Jan (x 80) and Feb (x 160); a row is 50 px and 20 in value
		assertEquals(north, pixel(image, 120, 300));
		assertEquals(south, pixel(image, 120, 230));
		// 3D: the top of the upper area, raised by 7/10 of depth3D 20
		assertEquals(south.brighter(), pixel(image, 120, 204));
		// Feb's North marker at 320 - 50 * 35 / 20
		assertEquals(north.darker(), pixel(image, 160, 232));
		// trend1 from 25 at Jan to 60 at Jun, and target1 at 80
		assertTrue(near(image, 200, 231, RED));
		assertTrue(near(image, 300, 120, new Color(0, 100, 0)));
		// legend swatches
		assertTrue(column(image, 537, 90, 200).contains(north.getRGB()));
		assertTrue(column(image, 537, 90, 200).contains(south.getRGB()));
		// title, and the top y label "$100.0k" right-aligned 5 px left of the grid
		assertTrue(near(image, 260, 38, new Color(0, 0, 100)));
		// The label's left edge should be 75 minus its width, within 2 px. "Dark" means a green
		// channel below 128.
		assertEquals(75 - applet.getFontMetrics(new Font("Arial", Font.PLAIN, 11))
				.stringWidth("$100.0k"), firstDark(image, 20, 75, 62, 72), 2);
		// images from the code base: image1 at 560,20, the background, the grid's background
		assertEquals(ImageIO.read(new File(example, "logo.png")).getRGB(2, 2),
				image.getRGB(562, 22));
		assertEquals(ImageIO.read(new File(example, "background.png")).getRGB(630, 410),
				image.getRGB(630, 410));
		// Pixel (100, 8) of the grid image should show up shifted by the grid's left edge and top
		// edge.
		assertEquals(ImageIO.read(new File(example, "gridbg.png")).getRGB(100, 8),
				image.getRGB(94 + 100, 320 - 14 - 250 + 8));
	}

	@Test
	public void drawsTheChartFromParamTagsAlone() throws Exception {
		BufferedImage image = paint(start("params.html"));
		assertEquals(BLUE, pixel(image, 110, 240));
		assertEquals(RED, pixel(image, 110, 160));
		assertEquals(BLUE.darker(), pixel(image, 160, 150));
	}

	@Test
	public void aNegativeStartCountsOnceInTheStack() throws Exception {
		Applet applet = start("negative.html");
		BufferedImage image = paint(applet);
		// the upper area ends at the totals 20 and 30: 280 - 40 * (total + 20) / 10
		assertEquals(RED, pixel(image, 110, 120));
		assertEquals(Color.WHITE, pixel(image, 110, 90));
		assertEquals(RED.darker(), pixel(image, 160, 80));
		assertTrue(click(applet, 160, 80).endsWith("upper.html _blank"));
	}

	@Test
	public void aNumberThatDoesNotParseStopsNoChart() throws Exception {
		BufferedImage image = paint(start("notanumber.html"));
		// "n/a" counts as 0; " 3 " and " 8 " are the square marker and its size
		assertEquals(BLUE.darker(), pixel(image, 60, 250));
		assertEquals(BLUE.darker(), pixel(image, 160, 170));
	}

	@Test
	public void autoscaleTakesTheScaleFromTheData() throws Exception {
		BufferedImage image = paint(start("autoscale.html"));
		// scale 20: 95 sits 40 * 95 / 20 = 190 px above the bottom, 50 at 100 px
		assertEquals(BLUE.darker(), pixel(image, 160, 60));
		assertEquals(BLUE.darker(), pixel(image, 60, 150));
	}

	@Test
	public void hoverDrawsThePointsValueInABox() throws Exception {
		Applet applet = start("params.html");
		// Before the hover the marker covers this pixel. Afterwards the value box drawn over it is
		// white.
		assertEquals(BLUE.darker(), pixel(paint(applet), 163, 147));
		BufferedImage image = paint(applet, new MouseEvent(applet, MouseEvent.MOUSE_MOVED, 
				0, 0, 160, 150, 0, false));
		// the box starts 1 px right of the point, the value "20" 5 px right of it
		assertEquals(Color.WHITE, pixel(image, 163, 147));
		assertTrue(near(image, 170, 140, Color.BLACK));
	}

	@Test
	public void aClickOnALinkedPointReachesTheHost() throws Exception {
		Applet applet = start("params.html");
		paint(applet);
		assertEquals("showDocument " + new URL(getClass().getResource("/params.html"), 
				"page2.html") + " _blank", click(applet, 160, 150));
		// 3rd point of series 2: 250 - 50 * (15 + 10) / 10
		assertEquals("showDocument javascript:alert('hi')", click(applet, 260, 125));
		// An empty string means nothing was sent to the host.
		assertEquals("", click(applet, 360, 200));
	}

	@Test
	public void theTrialNoticeIsDrawnAndOpensTheOrderPage() throws Exception {
		Applet applet = start("params.html");
		assertEquals(new Color(222, 222, 255), pixel(paint(applet), 2, 18));
		String out = click(applet, 3, 18);
		// Only the scheme and the page name are checked, not the host part of the order link.
		assertTrue(out, out.startsWith("showDocument http://"));
		assertTrue(out, out.endsWith("/order.htm _top"));
	}

	private static Applet start(final String page) throws Exception {
		return AppletViewer.start(AreaGraphAppletTest.class.getResource("/" + page));
	}

	/**sends the events, then paints the applet onto an image, on the event thread*/
	private static BufferedImage paint(final Applet applet, final MouseEvent... events) 
			throws Exception {
		// TYPE_INT_RGB has no alpha, so every pixel read back is an opaque colour.
		BufferedImage image = new BufferedImage(applet.getWidth(), applet.getHeight(), 
				BufferedImage.TYPE_INT_RGB);
		// invokeAndWait runs the events and then the paint on the event thread, in that order.
		// Hover state is set before painting, and the image is complete when this returns.
		EventQueue.invokeAndWait(() -> {
			for (MouseEvent event : events) {
				applet.dispatchEvent(event);
			}
			applet.paint(image.getGraphics());
		});
		return image;
	}

	/**what the host is asked to show when the point is clicked*/
	private static String click(final Applet applet, final int x, final int y) throws Exception {
		// System.out is restored in finally, so a failing dispatch cannot leave later output
		// captured.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			paint(applet, new MouseEvent(applet, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
		} finally {
			System.setOut(out);
		}
		// The output is trimmed to drop the line end, and it is empty when the click reached no
		// link.
		return captured.toString().trim();
	}

	private static Color pixel(final BufferedImage image, final int x, final int y) {
		return new Color(image.getRGB(x, y));
	}

	/**a pixel within 2 px of x,y is within 70 of the colour in each channel: anti-aliased lines*/
	private static boolean near(final BufferedImage image, final int x, final int y, 
			final Color color) {
		// This checks a 5x5 square around x,y and returns at the first pixel within 70 of the
		// colour in every channel.
		for (int loopIndex = x - 2; loopIndex <= x + 2; loopIndex++) {
			for (int secondIndex = y - 2; secondIndex <= y + 2; secondIndex++) {
				Color c = pixel(image, loopIndex, secondIndex);
				if ((Math.abs(c.getRed() - color.getRed()) < 70) 
						&& (Math.abs(c.getGreen() - color.getGreen()) < 70)
						&& (Math.abs(c.getBlue() - color.getBlue()) < 70)) {
					return true;
				}
			}
		}
		return false;
	}

	private static List<Integer> column(final BufferedImage image, final int x, 
			final int y0, final int y1) {
		List<Integer> result = new ArrayList<Integer>();
		for (int loopIndex = y0; loopIndex < y1; loopIndex++) {
			result.add(image.getRGB(x, loopIndex));
		}
		return result;
	}

	/**the first column from x0 with a dark pixel between y0 and y1*/
	private static int firstDark(final BufferedImage image, final int x0, final int x1, 
			final int y0, final int y1) {
		for (int loopIndex = x0; loopIndex < x1; loopIndex++) {
			for (int secondIndex = y0; secondIndex < y1; secondIndex++) {
				// This returns -1 when no dark pixel is found in the range.
				if (pixel(image, loopIndex, secondIndex).getGreen() < 128) {
					return loopIndex;
				}
			}
		}
		return -1;
	}
}
