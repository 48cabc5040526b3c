import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import miralia.graphs.linecharts;

/**
 * Draws a small line chart with miralia.graphs.linecharts and writes it as PNG to the path given:
 * 5 points, 2 series, grid, axis, scale labels, a title, x labels, a vertical legend and one
 * horizontal mark line.
 */
public class LineChartExample {

 public static void main(String[] args) throws Exception {
   int imageWidth = 520, imageHeight = 320;
   Font plain = new Font("SansSerif", Font.PLAIN, 11);

   //values[point][series]
   double[][] values = {{12, 6}, {18, 10}, {15, 16}, {22, 13}, {19, 21}};
   // All false, so no point of either series is hidden.
   boolean[][] hidden = new boolean[5][2];
   String[] labels = {"Mon", "Tue", "Wed", "Thu", "Fri"};
   // All labels are drawn without an offset.
   int[] labelOffset = new int[5];

   //cellCount, tickCount, VM, seriesCount, CW, PX, ZeroY, Depth, Decimals, LabelAlignHoriz,
   //LabelOffset, gridLineRegularity, annotationCount, imageCount
   int[] layout = {5, 5, 40, 2, 70, 70, 260, 0, 0, 8, 280, 2, 0, 0};
   //flags[0] 3D, flags[1] grid, flags[2] axis, flags[3] scale labels, flags[5] legend,
   //flags[8] horizontal legend
   boolean[] flags = {false, true, true, true, false, true, false, false, false};

   Color[] seriesColor = {new Color(40, 90, 200), new Color(220, 80, 30)};
   int[][] pointStyle = {{3, 7}, {6, 7}};
   boolean[] pointFilled = {true, true};
   String[] serieNames = {"Orders", "Returns"};

   //title[10] title, [11] x title, [12] y title, [13] legend title,
   //[16] scale prefix, [17] scale suffix, [18] thousands separator
   String[] title = new String[19];
   title[10] = "Orders this week";
   title[11] = "";
   title[12] = "";
   title[13] = "Series";
   title[16] = "$";
   title[17] = "";
   title[18] = ",";
   // Only the title and the legend title get a place; every other row stays at 0,0.
   int[][] titleLoc = new int[14][2];
   titleLoc[10] = new int[] {180, 35};
   titleLoc[13] = new int[] {440, 60};

   Font[] font = new Font[16];
   font[10] = new Font("SansSerif", Font.BOLD, 16);
   font[12] = plain;
   font[13] = plain;
   font[14] = plain;
   font[15] = plain;

   //color[10] title, [13] grid, [14] axis, [17] labels, [18] background,
   //[20] legend background, [21] legend border, [22] legend text, [24] grid background
   Color[] color = new Color[25];
   color[10] = Color.BLACK;
   color[13] = new Color(190, 190, 200);
   color[14] = Color.BLACK;
   color[17] = Color.BLACK;
   color[18] = Color.WHITE;
   color[20] = Color.WHITE;
   color[21] = Color.GRAY;
   color[22] = Color.BLACK;
   color[24] = new Color(245, 247, 252);

   //rows 0-19 are horizontal marks, 20-39 lines between two points; [1] > 0 uses the row
   int[][] gridlineInfo = new int[40][3];
   // This is row 0, so it is a horizontal mark. The 1 in [1] switches the row on.
   gridlineInfo[0] = new int[] {4, 1, 0};
   // One mark at value 20. Its label, font and colour below are one-entry arrays, matching mark
   // row 0.
   double[][] gridlineCoord = {{20}};
   String[] gridlineLabel = {"Goal"};
   Font[] gridlineFont = {plain};
   Color[] markColor = {new Color(0, 130, 0)};

   // The last two arguments of linechart repeat this image size.
   BufferedImage image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
   linecharts.linechart(image.getGraphics(), values, hidden, null, labels, labelOffset, null, null,
                        0, 5, seriesColor, pointStyle, pointFilled, flags, layout,
                        title, titleLoc, font, color, serieNames, null, null, null, null,
                        markColor, gridlineInfo, gridlineCoord, gridlineLabel, gridlineFont,
                        null, imageWidth, imageHeight);
   // args[0] must be given. Without it the call throws, after the chart has been drawn, and
   // nothing is written.
   ImageIO.write(image, "png", new File(args[0]));
 }
}
