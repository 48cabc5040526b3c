/*
 * Paints a complete line chart onto a Graphics surface in one static call, in layer order:
 * background, optional 2D or 3D grid, axis, titles, cell labels, scale values, legend, 3D ribbons,
 * flat lines, point markers, marker lines, images and annotations, so each later layer covers the
 * earlier ones. linechart stores the surface in static fields, and every drawing helper reads
 * those fields, so the helpers only draw correctly after a linechart call has set them. Data
 * values become pixels through ZeroY, VM, minVal and stepVal, and the layout array carries the
 * remaining geometry. DoubleToStr and FormatStr turn scale values into text. All calls share one
 * set of static scratch fields.
 */
package miralia.graphs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;

/**
 * Holds only static members, so every chart drawn through it shares the surface and scratch fields
 * below.
 */
public class linecharts {

/*

layout indices:

[0] -> int cellCount  //number of data points along the x axis
[1] -> int tickCount  //number of scale steps above zero
[2] -> int VM  //Vertical Multiplier
[3] -> int seriesCount
[4] -> int CW   //Cell Width
[5] -> int PX
[6] -> int ZeroY
[7] -> int Depth
[8] -> int Decimals
[9] -> int LabelAlignHoriz
[10]-> int LabelOffset
[11] -> int gridLineRegularity
[12] -> int annotationCount
[13] -> int imageCount

 */


 private static Graphics pad;
 /**
  * The same object as pad, cast once so rendering hints, transforms and rotated text can use the
  * Graphics2D API.
  */
 private static Graphics2D g2d;
 /**
  * Scratch loop counters and coordinates shared across methods; Draw3Daxis also uses seriesIndex
  * as its loop counter, which works only because linechart resets seriesIndex at the start of each
  * later loop.
  */
 private static int index, seriesIndex, depthStep, xTemp, yTemp, xTemp2, yTemp2;
 private static double dTemp;
 private static String sTemp;
 /**
  * Passed to every drawImage call; nothing in this class assigns it, so those calls receive null
  * and get no image-loading callbacks.
  */
 private static ImageObserver imageObserver;
 /**
  * Reused by the scale and legend blocks, each of which sets its own font first; DrawLabel uses a
  * local of the same name instead.
  */
 private static FontMetrics fm;
 /**
  * Polygon vertex scratch arrays; each polygon helper allocates new ones sized to its shape before
  * filling them.
  */
 private static int[] xpoints1, ypoints1;


 /**
  * values and hidden are indexed [cell][series]. Flags used: 0 selects 3D, 1 grid, 2 axis, 3
  * scale, 5 legend, 8 horizontal legend. Colours used: 18 background, 24 grid fill, 13 grid lines,
  * 15 floor, 14 axis, 10 to 12 titles, 17 labels and scale, 20 to 22 legend fill, border and text.
  * Titles used: 10 to 12 chart titles, 13 legend title, 16 and 17 scale prefix and suffix, 18
  * group separator.
  */
 public static void linechart(Graphics pad, double[][] values, boolean[][] hidden, boolean[][] hiddenAlt,
                              String[] labels, int[] labelOffset, int[][] imageLoc, Image[] images,
                              double minVal, double stepVal, Color[] seriesColor, int[][] pointStyle,
                              boolean[] pointFilled, boolean[] flags, int[] layout,
                              String[] title, int[][] titleLoc, Font[] font, Color[] color,
                              String[] serieNames, String[] annotation, Color[] annotationColor, Font[] annotationFont,
                              int[][] annotationLoc, Color[] markColor, int[][] gridlineInfo,
                              double[][] gridlineCoord, String[] gridlineLabel, Font[] gridlineFont,
                              Image bgImage, int imageWidth, int imageHeight){

   int CW = layout[4];

   linecharts.pad = pad;//set pad as a global so all methods can access it
   // Throws ClassCastException if the surface passed in is not a Graphics2D.
   g2d = (Graphics2D)linecharts.pad;

   // Antialiasing smooths the sloped lines, and the other two hints favour speed over colour and
   // rendering quality.
   g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
   g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
   g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
   // A one-pixel stroke is set once here; no helper changes it, so every line in the chart has
   // this width.
   g2d.setStroke(new BasicStroke(1));

   pad.setColor(color[18]);
   // Covers the whole image with the background colour first, so nothing drawn earlier on this
   // surface shows through.
   pad.fillRect(0, 0, imageWidth, imageHeight);

   //===========================grid==============================================
   if(flags[1]==true)//should draw gridlines
   {
       if(flags[0]==true)//should draw 3d
       {
           // Tick count is passed as positiveTicks and cell count as ticksAxis, so the grid spans
           // VM*tickCount px above ZeroY and CW*cellCount px to the right of PX.
           Draw3Dgrid(color[13], color[24], bgImage, layout[2], layout[4], layout[5], layout[6], layout[1], layout[0], layout[7], layout[11], color[15]);
       }
       else if(flags[0]==false)//should draw 2d
       {
           Draw2Dgrid(color[13], color[24], bgImage, layout[2], layout[4], layout[5], layout[6], layout[1], layout[0], layout[11]);
       }
   }

   //===========================Axis==============================================
   if(flags[2]==true)//should draw axis
   {
       // The zero line sits abs(minVal)/stepVal steps above the bottom of the grid. For example,
       // with VM=40, minVal=-20 and stepVal=10, yTemp is ZeroY-80. The axis is then drawn 80 px
       // below zero and VM*tickCount-80 px above it.
       dTemp = layout[2];
       // Only a negative minimum lifts the axis; with minVal at or above zero the axis sits on
       // ZeroY at the bottom of the grid.
       if(minVal < 0)
         yTemp = layout[6] + (int)Math.round(dTemp * minVal/stepVal);
       else
         yTemp = layout[6];

       if(flags[0]==true)//should draw 3d
       {
           // The horizontal extent CW*cellCount matches the grid width, and the last argument
           // ZeroY-yTemp is the length drawn below the axis.
           Draw3Daxis(color[14], layout[5], yTemp, CW*layout[0], layout[2]*layout[1] - layout[6] + yTemp, layout[6]-yTemp, layout[7], color[15], color[13], CW, flags[1], layout[0]);
       }
       else if(flags[0]==false)//should draw 2d
       {
           DrawAxis(color[14], layout[5], yTemp, CW*layout[0], layout[2]*layout[1] - layout[6] + yTemp, layout[6]-yTemp);
       }
   }

   //title, x-label, y-label
   if(title[10] != "")
   {
       // Titles 10 and 11 use plain left-aligned text, while title 12 uses position 1, which
       // stacks its letters vertically beside the y axis.
       DrawLabel(title[10], font[10], color[10], titleLoc[10][0], titleLoc[10][1], 0);
   }
   if(title[11] != "")
   {
       DrawLabel(title[11], font[11], color[11], titleLoc[11][0], titleLoc[11][1], 0);
   }
   if(title[12] != "")
   {
       DrawLabel(title[12], font[12], color[12], titleLoc[12][0], titleLoc[12][1], 1);
   }

   //labels
   for(index=0; index < layout[0]; index++)
   {
       // Each label is centred on its cell: with PX=60, CW=50 and index 2, x is 60+100+25=185; y
       // is LabelOffset plus that label's own offset, and LabelAlignHoriz picks the DrawLabel
       // placement mode.
       if(labels[index] != "")
         DrawLabel(labels[index], font[13], color[17], index*CW + layout[5] + (CW/2), layout[10] + labelOffset[index], layout[9]);
   }

   //scale values
   if(flags[3]==true)//should draw scale
   {
       pad.setFont(font[14]);
       // The metrics are read after setFont so their height belongs to the scale font used for
       // centring below.
       fm = pad.getFontMetrics();
       // Runs tickCount+1 times, because the zero line and the top grid line both get a value.
       for(index = 0; index < layout[1]+1; index++)
       {
           // Tick i is labelled minVal + i*stepVal, which agrees with the pixel mapping used for
           // lines and points. With minVal=0 and stepVal=10 the labels read 0, 10, 20 and so on.
           dTemp = minVal + index*stepVal;
           sTemp = DoubleToStr(dTemp, layout[8], title[18]);//decimals, group separator
           // A negative length makes the target length equal the string's own length, so with
           // right alignment this returns the text unchanged.
           sTemp = FormatStr(sTemp, -1, 2);//convert number to set length String + padding

           sTemp = title[16] + sTemp + title[17];//prefix + suffix


           // Position 4 right-aligns the text so it ends 5 px left of PX; adding a third of the
           // font height drops the baseline so the digits sit roughly centred on grid line index,
           // drawn at ZeroY-index*VM.
           DrawLabel(sTemp, font[14], color[17], layout[5] - 5, layout[6] - index *layout[2] + fm.getHeight()/3, 4);

       }
   }

   if(flags[5] == true)//draw legend
   {
       // The legend's top-left corner comes from titleLoc[13], and legendX and legendY then
       // advance as a cursor while items are drawn.
       int legendX = titleLoc[13][0];
       int legendY = titleLoc[13][1];

       pad.setFont(font[15]);
       fm= pad.getFontMetrics();

       int height = 0, width =0,tempwidth = 0;
       int fontHeight = fm.getHeight();

       if(flags[8])//orientation==true  false-vertical legend, true- horizontal
       {
      // A legend title row is reserved only for a non-null, non-empty title, and it adds 4 px of
      // spacing plus one text line.
      if (title[13] != null && !title[13].equals("")) {
               height += 4 + fontHeight;
           }

           height += fontHeight;
           // One row of swatches plus 4 px padding above and 4 px below.
           height += 4 + 4;

           //Calculate Width
           width = 4;
           // Each series adds a square swatch of fontHeight plus a 2 px gap, then its name width
           // plus 6 px when a name exists; with fontHeight 12 and names 30 and 40 px wide, the
           // width is 4+(14+36)+(14+46)=114.
           for(int i = 0; i < layout[3]; i++) {
               width += fontHeight + 2;
               if (serieNames[i] != null) {
                   width += fm.stringWidth(serieNames[i]) + 6;
               }
           }


           pad.setColor(color[20]);
       pad.fillRect(legendX, legendY, width, height);
           pad.setColor(color[21]);
           pad.drawRect(legendX, legendY, width, height);

           if (title[13] != null && !title[13].equals("")) {
               legendY += 2 + fontHeight;
               pad.setColor(color[22]);
               pad.drawString(title[13], (legendX + width / 2) - fm.stringWidth(title[13]) / 2, legendY);
               legendY += 2;
           }

           legendX += 4;
           // Moves the cursor to the swatch baseline; swatches are drawn from legendY-fontHeight,
           // so their bottoms rest on this line.
           legendY += 4 + fontHeight;
           for (int i = 0; i < layout[3]; i++) {
               pad.setColor(seriesColor[i]);
               pad.fillRect(legendX, legendY - fontHeight, fontHeight, fontHeight);
               pad.setColor(seriesColor[i].darker());
               pad.drawRect(legendX, legendY - fontHeight, fontHeight, fontHeight);
               legendX += fontHeight + 2;


               if(serieNames[i] != null) {
                   pad.setColor(color[22]);
                   // Raising the baseline by a quarter of the font height lines the name up with
                   // the middle of its swatch.
                   pad.drawString(serieNames[i], legendX, legendY - fontHeight / 4);
                   legendX += fm.stringWidth(serieNames[i]) + 6;
               }
           }
       }
       else
       {
           tempwidth = 0;//holds the widest string found among the title and series names
           height = 0;

           //Set the width
           if(title[13] != null)
             tempwidth = fm.stringWidth(title[13]);
           for(int i = 0; i < layout[3]; i++)
           {
               if(serieNames[i] != null && fm.stringWidth(serieNames[i])>tempwidth)
                 tempwidth = fm.stringWidth(serieNames[i]);

           }
           // Adds a 5 px margin, the swatch, a 5 px gap, the widest text and a 5 px margin; with
           // fontHeight 12 and widest text 50, the width is 77.
           width = 5 + fontHeight + 5 + tempwidth + 5;

           // Adds 15 px of padding and one fontHeight+4 row per series; this branch tests the
           // title only for null, so an empty title still reserves a row.
           height=15+(fontHeight + 4) * layout[3] ;
           if(title[13] != null)
             height += fm.getHeight() + 6;

           pad.setColor(color[20]);
           pad.fillRect(legendX, legendY, width, height);
           pad.setColor(color[21]);
           pad.drawRect(legendX, legendY, width, height);

           // Top margin; the first baseline is placed one font height below the current cursor.
           legendY += 6;

           if(title[13] != null)
           {
               legendY += fm.getHeight();
               pad.setColor(color[22]);
               pad.drawString(title[13], (legendX + width/2) - fm.stringWidth(title[13])/2, legendY);
               legendY += 6;
           }

           for(int i = 0; i < layout[3]; i++)
           {
               // Advances to this row's baseline before drawing, so both the name and the swatch,
               // which extends one font height upward, fit within the row.
               legendY += fontHeight;

               if(serieNames[i] != null)
               {
                   pad.setColor(color[22]);
                   pad.drawString(serieNames[i], legendX + 5 + fontHeight + 5, legendY - fontHeight/4);
               }

               pad.setColor(seriesColor[i]);
               pad.fillRect(legendX + 5, legendY - fontHeight, fontHeight, fontHeight);
               pad.setColor(seriesColor[i].darker());
               pad.drawRect(legendX + 5, legendY - fontHeight, fontHeight, fontHeight);

               // 4 px gap between rows, which matches the +4 per row in the height above.
               legendY += 4;
           }
       }
   }

   // The scale loop left a tick value in dTemp, so it is reset to VM before any data values are
   // mapped to pixels.
   dTemp = layout[2];
   if(flags[0]==true)//should draw 3d
   {
       // Paints from the deepest layer forward so nearer layers overlap farther ones. Each layer
       // is offset 7*depthStep/10 px right and up; with Depth 10 the offsets are
       // 7,6,5,4,4,3,2,1,1,0,0, and the last layer lines up with the flat lines.
       for(depthStep=layout[7];depthStep>-1;depthStep--)
       {
           int currentDepth = 7*depthStep/10;

           for(index = 1; index < layout[0]; index++)
           {
               for(seriesIndex=0; seriesIndex < layout[3]; seriesIndex++)
               {
                   // A segment is drawn only when both of its end points are visible, so a hidden
                   // point leaves a gap on each side of it.
                   if(!hidden[index][seriesIndex] && !hidden[index-1][seriesIndex])
                   {
                       // Value to pixel mapping: y = ZeroY - VM*(v - minVal)/stepVal, so stepVal is
                       // the value covered by one VM step. With VM=40, minVal=0 and stepVal=10, a
                       // value of 25 lands 100 px above ZeroY. A stepVal of zero divides by zero.
                       yTemp = layout[6] - (int)Math.round(dTemp * (values[index - 1][seriesIndex] - minVal) / stepVal) - currentDepth;
                       yTemp2 = layout[6] - (int)Math.round(dTemp * (values[index][seriesIndex] - minVal) / stepVal) - currentDepth;

                       xTemp = layout[5] + (index - 1) * CW + (CW/2) + currentDepth;
                       xTemp2 = layout[5] + (index) * CW + (CW/2) + currentDepth;

                       // Depth 2 gives a 1 px offset inside Draw3Dline, so each layer adds a thin
                       // shaded strip; stacking the layers builds the ribbon.
                       Draw3Dline(xTemp, yTemp, xTemp2, yTemp2, 2, seriesColor[seriesIndex], false);
                   }
               }
           }

       }
   }

   //lines
   for(index = 1; index < layout[0]; index++)
   {
       // Flat lines are drawn after the 3D layers so they sit on the front edge of the ribbon.
       for(seriesIndex=0; seriesIndex < layout[3]; seriesIndex++)
       {
           if(!hidden[index][seriesIndex] && !hidden[index-1][seriesIndex])
           {
               yTemp = layout[6] - (int)Math.round(dTemp * (values[index - 1][seriesIndex] - minVal) / stepVal);
               yTemp2 = layout[6] - (int)Math.round(dTemp * (values[index][seriesIndex] - minVal) / stepVal);

               xTemp = layout[5] + (index - 1) * CW + (CW/2);
               xTemp2 = layout[5] + (index) * CW + (CW/2);

               Drawline(xTemp, yTemp, xTemp2, yTemp2, seriesColor[seriesIndex]);
           }
       }
   }

   // Markers come after the lines so each point stays visible on top of the lines meeting there.
   for(index=0;index < layout[0]; index++)
   {
       for(seriesIndex = 0; seriesIndex < layout[3]; seriesIndex++)
       {
           if(!hidden[index][seriesIndex])
           {
               yTemp = layout[6] - (int)Math.round(dTemp * (values[index][seriesIndex] - minVal) / stepVal);
               xTemp = layout[5] + index*CW + (CW/2);
               DrawPoint(xTemp, yTemp, seriesColor[seriesIndex], pointStyle[seriesIndex], pointFilled[seriesIndex]);
           }
       }
   }

//===========================gridline==============================================
   for(index=20;index < 40; index++)//lines between two data positions
     if(gridlineInfo[index][1] > 0)
     {
         // Rows 20 to 39 hold free marker segments: gridlineInfo[i][1] and [2] are 1-based cell
         // numbers for the two ends, and gridlineCoord[i][0] and [1] are their values. Cell 1 maps
         // to PX+CW/2, the centre of the first cell.
         yTemp = layout[6] - (int)Math.round(dTemp * (gridlineCoord[index][0] - minVal) / stepVal);
         yTemp2 = layout[6] - (int)Math.round(dTemp * (gridlineCoord[index][1] - minVal) / stepVal);

         xTemp = layout[5] + (gridlineInfo[index][1]-1)*CW+(CW/2);
         xTemp2 = layout[5] + (gridlineInfo[index][2]-1)*CW+(CW/2);

         pad.setColor(markColor[index]);

         // Always drawn solid; for these rows the style in gridlineInfo[i][0] is not used.
         pad.drawLine(xTemp, yTemp, xTemp2, yTemp2);

         // The label sits 5 px above the segment's end point.
         DrawLabel(gridlineLabel[index], gridlineFont[index], markColor[index], xTemp2, yTemp2-5, 0);
     }

   for(index=0;index < 20; index++)//horizontal
     if(gridlineInfo[index][1] > 0)
     {
         // Rows 0 to 19 are horizontal markers at value gridlineCoord[i][0]; they span the full
         // grid width and use gridlineInfo[i][0] as the dash style.
         yTemp = layout[6] - (int)Math.round(dTemp * (gridlineCoord[index][0] - minVal) / stepVal);

         xTemp = layout[5];
         xTemp2 = layout[5]+layout[0]*CW;

         drawgridline(xTemp, yTemp, xTemp2, yTemp, markColor[index], gridlineInfo[index][0]);

         DrawLabel(gridlineLabel[index], gridlineFont[index], markColor[index], xTemp+2, yTemp-5, 0);
     }

//===========================image==============================================
   for(index = 0; index < layout[13]; index++)   //draw images
   {
       // Images are placed at absolute pixel positions taken from imageLoc and are drawn over the
       // whole chart.
       if(images[index] != null)
       {
                pad.drawImage(images[index], imageLoc[index][0], imageLoc[index][1], imageObserver);
       }
   }

//===========================annotation==============================================
   for(index = 0; index < layout[12]; index++)//draw annotations
   {
       if(annotation[index] != "")
       {
           // Annotations are drawn last, so they overlay everything else, including images.
           DrawLabel(annotation[index], annotationFont[index], annotationColor[index], annotationLoc[index][0], annotationLoc[index][1], 0);
       }
   }


 }

 /**
  * Formats d with dec decimals and inserts grp between groups of three integer digits. For 1234.5
  * with dec 2, n2 is 123450, the fraction becomes ".50" and the groups give "1,234.50". The result
  * is meaningful only while |d|*10^dec fits in a long.
  */
 public static String DoubleToStr(double d, int dec, String grp) {
    long   n1, n2, div, i, i2;
    String str = "";

    // A negative decimal count is treated as zero.
    if(dec < 0)
        dec = 0;
    // Small integers need no grouping, so they skip the digit loops.
    if (dec == 0 && d < 1000 && d > -1000)
        return Math.round(d) + "";
    div = (long) Math.pow(10, dec);
    n2 = Math.round(d * div);
    // Adding div forces a leading 1, so substring(1) keeps the zero padding: with a fraction of 5
    // and div 100, i2 is 105 and the fraction becomes "05".
    i2 = Math.abs(n2) % div + div;
    if (dec > 0)
        str = "." + ((i2 + "").substring(1));
    n1 = n2 / div;
    // Values between -1 and 0 lose their sign in n1, so the sign is taken from d: -0.25 with dec 1
    // rounds to -2 and gives "-0.2".
    if (n1 == 0) {
        if (d < 0)
            str = "-0" + str;
        else
            str = "0" + str;
    } else if (n1 > 0) { // n1 > 0
        // Groups are prepended from right to left; each middle group is zero-padded to three
        // digits by the +1000 and substring(1) trick.
        while (n1 >= 1) {
            i = n1 % 1000 + 1000;
            // The group with n1 under 1000 is the last and most significant, so it is written
            // without padding.
            if (i < 1000 || n1 < 1000) { //leading group
                str = n1 % 1000 + str;
            } else { //middlegroup
                str = grp + ((i + "").substring(1)) + str;
            }
            n1/=1000;
        }
    } else { // n1 < 0
        while (n1 <= -1) {
            // For negatives, n1%1000 is at most zero; for example -5-1000 is -1005, and
            // substring(2) yields "005".
            i = n1 % 1000 - 1000;
            // The leading negative group keeps its minus sign through n1%1000, so -1234567 becomes
            // "-1" ",234" ",567", that is -1,234,567.
            if (i > -1000 || n1 > -1000) { //leading group
                str = n1 % 1000 + str;
            } else { //middlegroup
                str = grp + ((i + "").substring(2)) + str;
            }
            n1 /=1000;
        }
    }
    return str;
 }

 /**
  * Pads with spaces or cuts s to length characters. Align 2 right-aligns, 1 centres, and any other
  * value left-aligns; a negative length means the string's own length.
  */
 public static String FormatStr(String s, int length, int align) {
    String s1 = "";
    int l = s.length();
    if(length < 0)
        length = l;
    switch(align) {
        case 2:
            // Right alignment keeps the last length characters when cutting, so "12345" cut to 3
            // gives "345".
            if(l > length)
                s = s.substring(l - length, l);
            else
                for(; l < length; l++)
                    s1 = s1 + " ";

            s1 = s1 + s;
            break;

        case 1:
            if(l > length)
                s1 = s.substring((l - length) / 2, (l - length) / 2 + length);
            else {
                // Extra padding goes to the right: "ab" centred in 5 gets one space before it and
                // two after.
                int l2 = (length - l) / 2;
                for(int l3 = 0; l3 < l2; l3++)
                    s1 = s1 + " ";

                s1 = s1 + s;
                for(int l4 = 0; l4 < length - l - l2; l4++) {
                    s1 = s1 + " ";
                }

            }
            break;

        default:
            s1 = s;
            if(l > length) {
                // Left alignment keeps the first length characters.
                s1 = s.substring(0, length);
            } else {
                for(int i1 = l; i1 < length; i1++)
                    s1 = s1 + " ";

            }
            break;
    }
    return s1;
 }


 /**
  * Draws three lines from the zero point: rightward for positiveX, upward for positiveY and
  * downward for negativeY.
  */
 public static void DrawAxis(Color color, int xPos, int zeroYPos, int positiveX, int positiveY, int negativeY) {

     pad.setColor(color);
     pad.drawLine(xPos, zeroYPos, xPos + positiveX, zeroYPos);
     pad.drawLine(xPos, zeroYPos, xPos, zeroYPos - positiveY);
     pad.drawLine(xPos, zeroYPos, xPos, zeroYPos + negativeY);

 }

 /**
  * Draws a floor parallelogram along the zero line, skewed 7/10 of depth up and to the right, with
  * optional depth lines at cell boundaries. It then draws front and back copies of the axis and
  * the depth edges that join them; with depth 10 the back copy sits 7 px right and 7 px up.
  */
 public static void Draw3Daxis(Color color, int xPos, int zeroYPos, int positiveX, int positiveY, int negativeY, int depth, Color floorColor, Color gridColor, int CW, boolean drawGrid, int cellCount) {

     int dept;

     dept = 7*depth/10;

     xpoints1 = new int[4];
     ypoints1 = new int[4];

     xpoints1[0] = xPos;
     ypoints1[0] = zeroYPos;

     xpoints1[1] = xPos+positiveX;
     ypoints1[1] = zeroYPos;

     xpoints1[2] = xPos+positiveX+dept;
     ypoints1[2] = zeroYPos-dept;

     xpoints1[3] = xPos+dept;
     ypoints1[3] = zeroYPos-dept;

     pad.setColor(floorColor);
     pad.fillPolygon(xpoints1, ypoints1, 4);

     if(drawGrid)
     {
         pad.setColor(gridColor);
         // Draws cellCount lines, from the left edge through the start of the last cell; the right
         // edge is drawn by the depth-edge line at the end of the method.
         for(seriesIndex=0; seriesIndex < cellCount; seriesIndex++)
         {
             pad.drawLine(xPos + seriesIndex*CW, zeroYPos, xPos+seriesIndex*CW+dept, zeroYPos-dept);
         }
     }

     //axis
     pad.setColor(color);

     pad.drawLine(xPos, zeroYPos, xPos+positiveX, zeroYPos);

     //front vertical, positive part
     pad.drawLine(xPos, zeroYPos, xPos, zeroYPos-positiveY);

     //front vertical, negative part
     pad.drawLine(xPos, zeroYPos, xPos, zeroYPos+negativeY);

     // The next three lines repeat the front axis, shifted back by dept.
     pad.drawLine(xPos+dept, zeroYPos-dept, xPos+positiveX+dept, zeroYPos-dept);
     pad.drawLine(xPos+dept, zeroYPos-dept, xPos+dept, zeroYPos-positiveY-dept);
     pad.drawLine(xPos+dept, zeroYPos-dept, xPos+dept, zeroYPos+negativeY-dept);

     //depth edges
     pad.drawLine(xPos, zeroYPos, xPos+dept, zeroYPos-dept);
     // Joins the top and bottom ends of the front vertical axis to the matching ends on the back
     // copy.
     pad.drawLine(xPos, zeroYPos - positiveY, xPos+dept, zeroYPos-dept-positiveY);
     pad.drawLine(xPos, zeroYPos + negativeY, xPos+dept, zeroYPos-dept+negativeY);

     pad.drawLine(xPos + positiveX, zeroYPos, xPos+dept+positiveX, zeroYPos-dept);

 }

 /**
  * Fills the plot area above ZeroY, then draws cell and tick lines. Both counts are raised by one
  * so the closing edges are drawn: 4 cells with CW 50 give vertical lines at PX, PX+50 and so on
  * up to PX+200.
  */
 public static void Draw2Dgrid(Color lineColor, Color bgColor, Image bgImage, int VM, int CW, int PX, int ZeroY, int positiveTicks, int ticksAxis, int gridLineRegularity) {
     int height = VM*positiveTicks;
     int width = CW*ticksAxis;
     positiveTicks = positiveTicks + 1;
     ticksAxis = ticksAxis + 1;
     // The fill goes down before the image, so transparent parts of the image show the grid
     // background colour.
     pad.setColor(bgColor);
     pad.fillRect(PX, ZeroY-height, width, height);
     if (bgImage != null) {
         // The image is drawn at its natural size from the top-left corner of the grid, not scaled
         // to the grid area.
         pad.drawImage(bgImage, PX, ZeroY - height, imageObserver);
     }
     for(int index=0;index < ticksAxis; index++)
     {
         drawgridline(PX+index*CW, ZeroY-height, PX+index*CW, ZeroY, lineColor, gridLineRegularity);
     }
     for(int index=0;index < positiveTicks; index++)
     {
         drawgridline(PX, ZeroY-index*VM, PX+width, ZeroY-index*VM, lineColor, gridLineRegularity);
     }
 }

 public static void Draw3Dgrid(Color lineColor, Color bgColor, Image bgImage, int VM, int CW, int PX, int ZeroY, int positiveTicks, int ticksAxis, int depth, int gridLineRegularity, Color gridLineColor) {

     // Uses the same 7/10 depth offset as the axis and lines, so the back wall lines up with them.
     int gap = 7*depth/10;
     int height = VM*positiveTicks;
     int width = CW*ticksAxis;
     positiveTicks = positiveTicks + 1;
     ticksAxis = ticksAxis + 1;

     pad.setColor(bgColor);

     // The hexagon runs from the front-left edge up to the back wall and back down, covering the
     // back wall and the left side wall in one fill.
     xpoints1 = new int[6];
     ypoints1 = new int[6];

     xpoints1[0] = PX;
     ypoints1[0] = ZeroY;

     xpoints1[1] = PX;
     ypoints1[1] = ZeroY-height;

     xpoints1[2] = PX+gap;
     ypoints1[2] = ZeroY-gap-height;

     xpoints1[3] = PX+gap+width;
     ypoints1[3] = ZeroY-gap-height;

     xpoints1[4] = PX+gap+width;
     ypoints1[4] = ZeroY-gap;

     xpoints1[5] = PX+width;
     ypoints1[5] = ZeroY;

     pad.fillPolygon(xpoints1, ypoints1, 6);//grid background
     if (bgImage != null) {
         pad.drawImage(bgImage, PX+gap, ZeroY-height-gap, imageObserver);
     }

     // drawgridline sets its own colour, but the plain side-wall lines drawn below rely on this
     // one.
     pad.setColor(lineColor);

     for(int index=0;index < ticksAxis; index++)//vertical
     {
         // Vertical lines sit on the back wall, shifted right and up by gap.
         drawgridline(PX+gap+index*CW, ZeroY-gap-height, PX+gap+index*CW, ZeroY-gap, lineColor, gridLineRegularity);

     }

     for(int index=0;index < positiveTicks; index++)//horizontal
     {
         drawgridline(PX+gap, ZeroY-gap-index*VM, PX+gap+width, ZeroY-gap-index*VM, lineColor, gridLineRegularity);
         // A solid line on the left side wall joins each front tick position to the same tick on
         // the back wall.
         pad.drawLine(PX, ZeroY-index*VM, PX+gap, ZeroY-gap-index*VM);
     }

 }

 /**
  * Draws a solid, dotted or dashed line. Any line with ax equal to bx is treated as vertical; any
  * other line is drawn horizontally at ay, and by is used only by the solid style. Patterns step
  * toward larger y or x, so the first point must be the top or left end, as every caller here
  * passes it.
  */
 public static void drawgridline(int ax, int ay, int bx, int by, Color color, int gridLineRegularity) {
     pad.setColor(color);
     switch(gridLineRegularity)
     {
         // Style 2 draws single pixels every 2 px; a zero-length drawLine paints one pixel.
         case 2:
           if(ax==bx)
           {
               for(int i=0;i<(Math.abs(ay-by))/2;i++)
                pad.drawLine(ax, ay+i*2,ax,ay+i*2);
               // The end pixel is always drawn, so the pattern closes on the exact end point even
               // when the length is not a multiple of the step.
               pad.drawLine(ax, by, ax, by);
           }
           else
           {
               for(int i=0;i<(Math.abs(ax-bx))/2;i++)
                pad.drawLine(ax+i*2, ay,ax+i*2,ay);
               pad.drawLine(bx, ay, bx, ay);
           }
           break;
         // Style 3 draws 2-pixel dashes every 3 px.
         case 3:
           if(ax==bx)
           {
               for(int i=0;i<(Math.abs(ay-by))/3;i++)
                pad.drawLine(ax, ay+i*3,ax,ay+i*3+1);
               pad.drawLine(ax, by, ax, by);
           }
           else
           {
               for(int i=0;i<(Math.abs(ax-bx))/3;i++)
                pad.drawLine(ax+i*3, ay,ax+i*3+1,ay);
               pad.drawLine(bx, ay, bx, ay);
           }
           break;
         // Style 4 draws 4-pixel dashes every 5 px; a 10 px line gets dashes at 0 to 3 and 5 to 8,
         // then the end pixel at 10.
         case 4:
           if(ax==bx)
           {
               for(int i=0;i<(Math.abs(ay-by))/5;i++)
                pad.drawLine(ax, ay+i*5,ax,ay+i*5+3);
               pad.drawLine(ax, by, ax, by);
           }
           else
           {
               for(int i=0;i<(Math.abs(ax-bx))/5;i++)
                pad.drawLine(ax+i*5, ay,ax+i*5+3,ay);
               pad.drawLine(bx, ay, bx, ay);
           }
           break;
         // Style 1 and any unknown style draw a plain solid line.
         case 1:
         default:
           pad.drawLine(ax, ay,bx,by);
     }
 }

 /**
  * position selects the placement mode: plain, aligned or centred text, letters stacked vertically
  * or stepped diagonally, or text rotated with a temporary Graphics2D transform.
  */
 public static void DrawLabel(String text, Font font, Color color, int xPos, int yPos, int position) {
     pad.setColor(color);

     pad.setFont(font);

     FontMetrics fm = pad.getFontMetrics();
     int length = text.length();
     int counter = 0;

     switch (position) {
         case 1:
             // Letters are stacked downward at 7/10 of the font height: with a step of 10, letter
             // k is drawn at the original yPos+10*(k-1), so the first letter sits one step above
             // yPos.
             int fntHeight1 = 7 * fm.getHeight() / 10;
             yPos += length * fntHeight1;
             for (counter = 0; counter < length; counter++) {
                 String letter = text.substring(counter, counter + 1);
                 pad.drawString(letter, xPos, yPos - fntHeight1 * (length - counter + 1));
             }
             break;
         case 2:
             // The rotation is added to the caller's transform, which this and the rotated cases
             // below put back afterwards.
             AffineTransform atransform = g2d.getTransform();
             // The rotation pivots about the surface origin rather than the anchor, so xPos and
             // yPos are taken in rotated coordinates.
             g2d.rotate(0.78539816339744830961566084581988 ,0 ,0 );

             g2d.drawString( text, xPos, yPos );

             g2d.setTransform( atransform );
             break;
         case 3:
             // Letters are stacked upward at 8/10 of the font height: letter k lands at the
             // original yPos plus step*(length-k), so the first letter is lowest.
             int fntHeight3 = 8 * fm.getHeight() / 10;
             yPos += length * fntHeight3;
             for (counter = 0; counter < length; counter++) {
                 String letter = text.substring(counter, counter + 1);
                 pad.drawString(letter, xPos, yPos - fntHeight3 * (counter));
             }
             break;
         // Right-aligned, so the text ends at xPos.
         case 4:
             pad.drawString(text, xPos - fm.stringWidth(text), yPos);
             break;
         // The baseline moves down one font height, so yPos is roughly the top of the text.
         case 5:
             pad.drawString(text, xPos, yPos + fm.getHeight());
             break;
         // Each letter shifts right by its width plus 1 px and down a third of the font height,
         // which gives a descending staircase.
         case 6:
             int fntHeight6 = 1 * fm.getHeight() / 3;
             yPos += fm.getHeight();
             for (counter = 0; counter < length; counter++) {
                 String letter = text.substring(counter, counter + 1);
                 pad.drawString(letter, xPos, yPos + (counter * fntHeight6));
                 xPos += fm.stringWidth(letter) + 1;
             }
             break;
         // Letters are stacked downward and end one step above yPos; the last letter is at
         // yPos-step.
         case 7:
             int fntHeight7 = 4 * fm.getHeight() / 5;
             for (counter = 0; counter < length; counter++) {
                 String letter = text.substring(counter, counter + 1);
                 pad.drawString(letter, xPos, yPos - fntHeight7 * (length - counter));
             }
             break;
         case 8:
             pad.drawString(text, xPos - fm.stringWidth(text) / 2, yPos);
             break;
         // Right-aligned, with the baseline half a font height below yPos, so the text sits
         // roughly centred on yPos.
         case 9:
                 int fntHeight9 = 1 * fm.getHeight() / 2;
                 pad.drawString(text, xPos - (fm.stringWidth(text)), yPos + fntHeight9);
             break;
         case 10:
                 int fntHeight10 = 1 * fm.getHeight() / 2;
                 pad.drawString(text, xPos, yPos + fntHeight10);
             break;
         // Rotates by (180+90+45) degrees around a point just right of and below the anchor, and
         // places the string so that it ends near xPos.
         case 12:

             // The saved transform is restored after drawing, so the rotation does not affect
             // later drawing.
             AffineTransform transform = g2d.getTransform();
             g2d.rotate( (180+90+45)*Math.PI/180, xPos+fm.getHeight()/4,
                 yPos+fm.getHeight()/2 );

             g2d.drawString( text, xPos-fm.stringWidth(text)+fm.getHeight()/4, yPos+fm.getHeight()/2 );

             g2d.setTransform(transform);

                 break;
         // Rotates 45 degrees around a pivot half a font height left of and below the anchor, with
         // the text starting at that pivot.
         case 13:
                 AffineTransform atransform13 = g2d.getTransform();
             g2d.rotate( 0+45*Math.PI/180, xPos-fm.getHeight()/2,
                 yPos+fm.getHeight()/2 );

             g2d.drawString( text, xPos-fm.getHeight()/2, yPos+fm.getHeight()/2 );

             g2d.setTransform( atransform13 );
                 break;
            // Centred horizontally, with the text hanging below yPos.
            case 14:
                 pad.drawString(text, xPos - (fm.stringWidth(text) / 2), yPos + fm.getHeight());
                 break;
         // Like position 13 but rotated 90 degrees, so the text runs down the screen.
         case 15:
             AffineTransform atransform15 = g2d.getTransform();
             g2d.rotate( 0+90*Math.PI/180, xPos-fm.getHeight()/2,
                 yPos+fm.getHeight()/2 );

             g2d.drawString( text, xPos-fm.getHeight()/2, yPos+fm.getHeight()/2 );

             g2d.setTransform( atransform15 );
             break;

         // Position 0 and any unknown value draw the text left-aligned on the baseline at yPos.
         case 0:
         default:
             pad.drawString(text, xPos, yPos);
     }

 }

    /**
     * Paints a filled box with a border, sized from the text width plus 8 px and the font height
     * plus 4 px, and placed so that a string drawn with its baseline at xPos,yPos would sit inside
     * it.
     */
    public static void DrawTextBox(String text, Font font, Color color, Color boxColor, int xPos, int yPos){
     pad.setFont(font);
     FontMetrics fm = pad.getFontMetrics();

     pad.setColor(boxColor);
     pad.fillRect(xPos-4, yPos - fm.getHeight(), fm.stringWidth(text) + 8, fm.getHeight() + 4);
     pad.setColor(color);
     pad.drawRect(xPos-4, yPos- fm.getHeight(), fm.stringWidth(text) + 8, fm.getHeight() + 4);

    }

    /**
     * pointStyle[0] picks the shape and pointStyle[1] its size in px. Shape 0 is one pixel, 1 a
     * plus, 2 a cross, 3 a square, 4 a triangle, 5 a diamond, 6 a circle and 7 a hexagon;
     * pointFilled applies only to shapes 3 to 7. Halving uses integer division, so size 7 puts
     * vertices 3 px from the centre.
     */
    public static void DrawPoint(int xPos, int yPos, Color color, int[] pointStyle, boolean pointFilled) {

     pad.setColor(color);

     switch(pointStyle[0])
     {
         // An upward-pointing triangle whose apex is half the size above the centre.
         case 4:
           xpoints1 = new int[3];
           ypoints1 = new int[3];

           xpoints1[0] = xPos;
           ypoints1[0] = yPos-pointStyle[1]/2;

           xpoints1[1] = xPos-pointStyle[1]/2;
           ypoints1[1] = yPos+pointStyle[1]/2;

           xpoints1[2] = xPos+pointStyle[1]/2;
           ypoints1[2] = yPos+pointStyle[1]/2;

           if(pointFilled==true)
             pad.fillPolygon(xpoints1,ypoints1,3);
           else
             pad.drawPolygon(xpoints1,ypoints1,3);
           break;
         // A diamond whose four corners lie half the size from the centre.
         case 5:
           xpoints1 = new int[4];
           ypoints1 = new int[4];

           xpoints1[0] = xPos;
           ypoints1[0] = yPos-pointStyle[1]/2;

           xpoints1[1] = xPos-pointStyle[1]/2;
           ypoints1[1] = yPos;

           xpoints1[2] = xPos;
           ypoints1[2] = yPos+pointStyle[1]/2;

           xpoints1[3] = xPos+pointStyle[1]/2;
           ypoints1[3] = yPos;

           if(pointFilled==true)
             pad.fillPolygon(xpoints1,ypoints1,4);
           else
             pad.drawPolygon(xpoints1,ypoints1,4);
           break;
         case 6:
           if(pointFilled==true)
             pad.fillOval(xPos-pointStyle[1]/2, yPos-pointStyle[1]/2, pointStyle[1], pointStyle[1]);
           else
             pad.drawOval(xPos-pointStyle[1]/2, yPos-pointStyle[1]/2, pointStyle[1], pointStyle[1]);
           break;
         // A hexagon with flat top and bottom edges: the top and bottom corners sit a quarter of
         // the size out from the centre, and the side points half the size out.
         case 7:
           xpoints1 = new int[6];
           ypoints1 = new int[6];

           xpoints1[0] = xPos-pointStyle[1]/4;
           ypoints1[0] = yPos-pointStyle[1]/2;

           xpoints1[1] = xPos-pointStyle[1]/2;
           ypoints1[1] = yPos;

           xpoints1[2] = xPos-pointStyle[1]/4;
           ypoints1[2] = yPos+pointStyle[1]/2;

           xpoints1[3] = xPos+pointStyle[1]/4;
           ypoints1[3] = yPos+pointStyle[1]/2;

           xpoints1[4] = xPos+pointStyle[1]/2;
           ypoints1[4] = yPos;

           xpoints1[5] = xPos+pointStyle[1]/4;
           ypoints1[5] = yPos-pointStyle[1]/2;

           if(pointFilled==true)
             pad.fillPolygon(xpoints1,ypoints1,6);
           else
             pad.drawPolygon(xpoints1,ypoints1,6);
           break;
         // A square whose top-left corner sits half the size up and left of the centre.
         case 3:

           if(pointFilled==true)
             pad.fillRect(xPos-pointStyle[1]/2, yPos-pointStyle[1]/2, pointStyle[1], pointStyle[1]);
           else
             pad.drawRect(xPos-pointStyle[1]/2, yPos-pointStyle[1]/2, pointStyle[1], pointStyle[1]);
           break;
         // A diagonal cross made of two lines through the centre.
         case 2:
           pad.drawLine(xPos-pointStyle[1]/2, yPos-pointStyle[1]/2, xPos+pointStyle[1]/2, yPos+pointStyle[1]/2);
           pad.drawLine(xPos-pointStyle[1]/2, yPos+pointStyle[1]/2, xPos+pointStyle[1]/2, yPos-pointStyle[1]/2);

           break;
         // An upright plus sign made of a horizontal and a vertical line.
         case 1:
           pad.drawLine(xPos-pointStyle[1]/2, yPos, xPos+pointStyle[1]/2, yPos);
           pad.drawLine(xPos, yPos-pointStyle[1]/2, xPos, yPos+pointStyle[1]/2);
           break;
         case 0:
         default:
           pad.drawLine(xPos, yPos, xPos, yPos);
     }
    }

    public static void Drawline(int xPos, int yPos, int x2Pos, int y2Pos, Color color) {
     pad.setColor(color);
     pad.drawLine(xPos, yPos, x2Pos, y2Pos);
    }

    /**
     * Fills the parallelogram between the segment and a copy shifted 7/10 of depth up and to the
     * right. It is darker when the segment runs down the screen and brighter otherwise, and the
     * outline in the base colour is drawn only when grid is true.
     */
    public static void Draw3Dline(int xPos, int yPos, int x2Pos, int y2Pos, int depth, Color colour, boolean grid) {

     int dept;

     // With the depth of 2 used by linechart this gives 1 px, so each call adds a thin strip.
     dept = 7*depth/10;

     xpoints1 = new int[4];
     ypoints1 = new int[4];

     xpoints1[0] = xPos;
     ypoints1[0] = yPos;

     xpoints1[1] = xPos+dept;
     ypoints1[1] = yPos-dept;

     xpoints1[2] = x2Pos+dept;
     ypoints1[2] = y2Pos-dept;

     xpoints1[3] = x2Pos;
     ypoints1[3] = y2Pos;

     // A smaller y at the start means the line descends on screen from left to right, which gets
     // the darker shade.
     if(yPos<y2Pos)
       pad.setColor(colour.darker());
     else
       pad.setColor(colour.brighter());
     pad.fillPolygon(xpoints1, ypoints1, 4);
     if(grid==true)
     {
         pad.setColor(colour);
         pad.drawPolygon(xpoints1, ypoints1,4);
     }

    }

}
