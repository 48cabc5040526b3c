/*
 * Checks AreaGraphApplet's static helpers directly, without a host: colour and font parsing
 * against a fallback spec and separator, thousands grouping, and autoScale. autoScale is driven by
 * setting the applet's settings and values fields and reading its scale field back.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import org.junit.Test;

/** The rules that the applet's jobs rest on: colours, fonts, numbers and the scale. */
public class AreaGraphAppletRulesTest {

	@Test
	public void verifyclrReadsRgbHexAndNamesAndFallsBack() {
		assertEquals(new Color(10, 128, 255), AreaGraphApplet.verifyclr("10,128,255", "1,2,3", ","));
		assertEquals(new Color(255, 128, 0), AreaGraphApplet.verifyclr("#ff8000", "1,2,3", ","));
		assertEquals(new Color(0, 100, 0), AreaGraphApplet.verifyclr("dark green", "1,2,3", ","));
		// An unreadable spec gives black rather than the fallback; only a null spec takes the
		// fallback colour.
		assertEquals(Color.BLACK, AreaGraphApplet.verifyclr("bad", "1,2,3", ","));
		assertEquals(new Color(1, 2, 3), AreaGraphApplet.verifyclr(null, "1,2,3", ","));
	}

	@Test
	public void verifyfntReadsTheStyle() {
		assertEquals(Font.BOLD, AreaGraphApplet.verifyfnt("Arial,B,14", "Courier,N,10", ",").getStyle());
		assertEquals(Font.ITALIC, AreaGraphApplet.verifyfnt("Arial,I,14", "Courier,N,10", ",").getStyle());
		Font font = AreaGraphApplet.verifyfnt("Arial,BI,14", "Courier,N,10", ",");
		assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
		assertEquals(14, font.getSize());
	}

	@Test
	public void formatNumberGroupsThousandsAndKeepsDecimals() {
		assertEquals("1,234,567", AreaGraphApplet.formatNumber(1234567, 0, ","));
		assertEquals("-1,005", AreaGraphApplet.formatNumber(-1005, 0, ","));
		assertEquals("1,234.05", AreaGraphApplet.formatNumber(1234.05, 2, ","));
		// With 0 decimals the fraction is dropped, so 42.4 gives 42.
		assertEquals("42", AreaGraphApplet.formatNumber(42.4, 0, ","));
	}

	@Test
	public void autoScaleRoundsTheLargestTotalAPerRowUp() {
		// totals 95 over 5 rows: 19 a row, cut to 10 and doubled; 100 gives 20 as it is
		assertEquals(20.0, scaleFor(60, 35), 0);
		assertEquals(20.0, scaleFor(60, 40), 0);
	}

	private static double scaleFor(final double first, final double second) {
		AreaGraphApplet applet = new AreaGraphApplet();
		// The applet is never initialised: only settings and values are set before autoScale, and
		// the result is read from scale.
		applet.settings = new int[] {1, 5, 0, 2};
		applet.values = new double[][] {{first, second}};
		applet.autoScale();
		return applet.scale;
	}
}
