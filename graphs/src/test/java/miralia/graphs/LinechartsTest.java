package miralia.graphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Test;

/** linecharts.linechart drawn onto an image, as a caller of the library draws it. */
public class LinechartsTest {
 private static final Color BLUE = new Color(0, 0, 255), RED = new Color(255, 0, 0);

 //cellCount 4, tickCount 4, VM 40, 2 series, CW 60, PX 40, ZeroY 200; with minVal 5 and stepVal 5
 //a value v lands at y = 200 - 40*(v - 5)/5 and point i at x = 40 + i*60 + 30
 private final int[] layout = {4, 4, 40, 2, 60, 40, 200, 0, 0, 0, 220, 1, 0, 0};
 /**
  * Series 0 rises and falls where series 1 does the opposite, so each point has its own pixel;
  * y(10) is 160, y(25) is 40.
  */
 private final double[][] values = {{10, 20}, {20, 10}, {15, 25}, {25, 15}};
 private final boolean[][] hidden = new boolean[4][2];
 private final boolean[] flags = new boolean[9];
 private final Color[] seriesColor = {BLUE, RED};
 private final String[] title = new String[19];
 private final int[][] titleLoc = new int[14][2];
 private String[] labels = {"", "", "", ""};
 private int shift = 0;

 public LinechartsTest() {
   title[10] = "";
   title[11] = "";
   title[12] = "";
 }

 @Test
 public void drawsEachPointInItsSeriesColourWhereItsValueMapsTo() {
   BufferedImage image = draw();
   for(int i = 0; i < 4; i++)
     for(int series = 0; series < 2; series++)
       assertEquals(seriesColor[series].getRGB(), image.getRGB(x(i), y(values[i][series])));
 }

 @Test
 public void aHiddenValueRemovesItsPointAndBothSegmentsThatTouchIt() {
   // Only the first series is drawn, so red lines cannot reach the checked spots.
   layout[3] = 1;
   hidden[1][0] = true;
   BufferedImage image = draw();
   assertTrue(blank(image, x(1), y(20)));
   assertTrue(blank(image, (x(0) + x(1))/2, (y(10) + y(20))/2));
   assertTrue(blank(image, (x(1) + x(2))/2, (y(20) + y(15))/2));
   // The segment from point 2 to 3 joins two shown values, so it stays.
   assertFalse(blank(image, (x(2) + x(3))/2, (y(15) + y(25))/2));
 }

 @Test
 public void in3DTheDepthBandBehindAFallingSegmentIsDarker() {
   layout[3] = 1;
   layout[7] = 10;
   flags[0] = true;
   // A mid-tone colour leaves room for a darker shade to be measured.
   seriesColor[0] = new Color(100, 100, 200);
   // 25 then 10 makes the first segment fall.
   values[0][0] = 25;
   values[1][0] = 10;
   //the band reaches up to 8 px up and right of the segment; anti-aliasing against the white
   //background can only lighten it, so a pixel darker than the series colour is the darker shade
   Color band = new Color(draw().getRGB((x(0) + x(1))/2 + 4, (y(25) + y(10))/2 - 4));
   assertTrue(band.toString(), band.getRed() < 100 && band.getBlue() < 200);
 }

 @Test
 public void rotatedLabelsKeepTheCallersTransform() {
   labels = new String[] {"a", "b", "c", "d"};
   shift = 10;
   //the points are drawn after the labels, still moved by the caller's translation
   for(int style : new int[] {2, 12, 13, 15}) {
     layout[9] = style;
     // Point 3 of series 0 sits at 250,40, plus the shift of 10 on each axis.
     assertEquals("style " + style, BLUE.getRGB(), draw().getRGB(x(3) + 10, y(25) + 10));
   }
 }

 @Test
 public void theLegendStacksSeriesVerticallyOrLinesThemUpWithFlag8() {
   flags[5] = true;
   // The plot spans x 40 to 280, so the series lines stay left of x 300, where find starts.
   titleLoc[13] = new int[] {300, 20};
   BufferedImage image = draw();
   Point first = find(image, BLUE), second = find(image, RED);
   assertEquals(first.x, second.x);
   assertTrue(second.y > first.y);
   flags[8] = true;
   image = draw();
   first = find(image, BLUE);
   second = find(image, RED);
   assertEquals(first.y, second.y);
   assertTrue(second.x > first.x);
 }

 private BufferedImage draw() {
   BufferedImage image = new BufferedImage(400, 260, BufferedImage.TYPE_INT_RGB);
   Font[] font = new Font[16];
   Arrays.fill(font, new Font("SansSerif", Font.PLAIN, 11));
   Color[] color = new Color[25];
   Arrays.fill(color, Color.BLACK);
   color[18] = Color.WHITE;
   color[20] = Color.WHITE;
   Graphics2D g = image.createGraphics();
   g.translate(shift, shift);
   linecharts.linechart(g, values, hidden, null, labels,
                        new int[4], null, null, 5, 5, seriesColor, new int[][] {{3, 6}, {3, 6}},
                        new boolean[] {true, true}, flags, layout, title, titleLoc, font, color,
                        new String[] {"A", "B"}, null, null, null, null, null, new int[40][3],
                        null, null, null, null, 400, 260);
   return image;
 }

 private static int x(int i) {
   return 40 + i*60 + 30;
 }

 private static int y(double v) {
   return 200 - (int)Math.round(40*(v - 5)/5);
 }

 /** nothing is drawn within 3 px of x,y */
 private static boolean blank(BufferedImage image, int x, int y) {
   // A 7 by 7 window, so anti-aliased edges of a line near the spot also count.
   for(int i = x - 3; i <= x + 3; i++)
     for(int j = y - 3; j <= y + 3; j++)
       if(image.getRGB(i, j) != Color.WHITE.getRGB()) return false;
   return true;
 }

 /** the first pixel of the colour right of the plot, row by row */
 private static Point find(BufferedImage image, Color color) {
   for(int j = 0; j < image.getHeight(); j++)
     for(int i = 300; i < image.getWidth(); i++)
       if(image.getRGB(i, j) == color.getRGB()) return new Point(i, j);
   return null;
 }
}
