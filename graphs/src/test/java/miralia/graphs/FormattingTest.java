/*
 * Holds linecharts and areagraphs to the same DoubleToStr and FormatStr output; each assert names
 * its class in the message, so a failure shows which one differs.
 */
package miralia.graphs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** DoubleToStr and FormatStr, which both charts' labels go through, in linecharts and areagraphs alike. */
public class FormattingTest {

 @Test
 public void doubleToStrGroupsThousandsAndKeepsSignsAndLeadingZeros() {
   assertNumber("1,234,567.89", 1234567.891, 2);
   assertNumber("-1,005", -1005, 0);
   assertNumber("3.05", 3.05, 2);
   assertNumber("-0.4", -0.4, 1);
 }

 @Test
 public void formatStrAlignsPadsAndTrims() {
   // Align 2 pads left, 1 centres with the odd space on the right, and 0 pads right; longer text
   // is cut to the width by the same rule, and a negative width returns the text unchanged.
   assertFormat("   abc", "abc", 6, 2);
   assertFormat(" abc  ", "abc", 6, 1);
   assertFormat("abc   ", "abc", 6, 0);
   assertFormat("ef", "abcdef", 2, 2);
   assertFormat("cd", "abcdef", 2, 1);
   assertFormat("ab", "abcdef", 2, 0);
   assertFormat("abc", "abc", -1, 2);
 }

 private static void assertNumber(String expected, double value, int decimals) {
   assertEquals("linecharts", expected, linecharts.DoubleToStr(value, decimals, ","));
   assertEquals("areagraphs", expected, areagraphs.DoubleToStr(value, decimals, ","));
 }

 private static void assertFormat(String expected, String text, int width, int align) {
   assertEquals("linecharts", expected, linecharts.FormatStr(text, width, align));
   assertEquals("areagraphs", expected, areagraphs.FormatStr(text, width, align));
 }
}
