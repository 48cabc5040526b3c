package miralia.graphs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.ImageObserver;

/**
 * All drawing state is held in static fields. Each call to areagraphs replaces pad, g2d, xpts and
 * ypts, which the helper routines read.
 */
public class areagraphs{
 private static Graphics pad;
 private static Graphics2D g2d;
 private static int index, column;
 private static int tempX, tempY, tempX2, tempY2;
 private static double tempDouble;
 private static String tempString;
 private static ImageObserver imageObserver;
 private static int[] xpts, ypts;
 private static int[] xpoints1, ypoints1;

 public static void areagraphs(Graphics currentpad,
                               double values[][], boolean skip[][], boolean showvalues[][],
                               String categories[], int labeloffsets[], int imagelocations[][], 
                               Image imagelist[], double minvalue, double valueperunit, Color barcolor[],
                               int pointsettings[][], boolean filled[],
                               boolean flags[],
                               int chartsettings[], String chartlabels[],
                               int chartlocations[][], Font chartfont[],
                               Color chartcolor[], String labels[],
                               Color linecolor[], int linesettings[][], double linevalues[][],
                               String linelabels[], Font linefont[],
                               String symbolleft, String symbolright, int chartwidth, int chartheight)
                               {

  int boxwidth = chartsettings[4], boxdepth;
  boxdepth = chartsettings[7];
  //---------------- Setup Drawing policies ------------------------------------------------------
    pad = currentpad;
    // The cast requires the caller's Graphics to be a Graphics2D, or a ClassCastException is
    // thrown.
    g2d = (Graphics2D)pad;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,RenderingHints.VALUE_COLOR_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_SPEED);
    g2d.setStroke(new BasicStroke(1));

  //------------------ Draw Chart ----------------------------------------------------------------

  //draw chart background
   g2d.setColor(chartcolor[19]); g2d.fillRect(0,0,chartwidth,chartheight);
   // imagelist[10] fills the whole chart from the origin. Entries 0-4 are drawn under the data,
   // 5-9 over it and 11 inside the grid.
   if(imagelist[10] != null) pad.drawImage(imagelist[10],0,0,imageObserver);
  //draw images in background layer
   for(index = 0; index < 5; index++) if(imagelist[index] != null) pad.drawImage(imagelist[index],imagelocations[index][0],imagelocations[index][1],imageObserver);

  //draw 3D axis and grid boxes
   if(flags[1]) Draw3Dgrid(chartcolor[13],chartcolor[23],chartsettings[2],boxwidth,chartsettings[5],chartsettings[6],chartsettings[1],chartsettings[0],chartsettings[11],boxdepth,imagelist[11],flags[0]);
   if(flags[2]){
    tempDouble = chartsettings[2];
    // With a negative minimum the zero axis rises above the plot bottom. With unit 20 px, minvalue
    // -20 and valueperunit 10, tempY = bottom + round(20*-20/10) = bottom - 40.
    if(minvalue < 0) tempY = chartsettings[6] + (int) Math.round(tempDouble * minvalue / valueperunit);
    else tempY = chartsettings[6];
    // The axis height is split at tempY: the full grid height minus the part below zero goes up,
    // and chartsettings[6] - tempY goes down.
    Draw3Daxis(chartcolor[14],chartcolor[23],chartsettings[5],tempY,boxwidth*(chartsettings[0]-1),
              (chartsettings[2]*chartsettings[1]) - chartsettings[6] + tempY,chartsettings[6] - tempY,
              boxdepth,chartcolor[15],flags[0]
              );
   }

  //draw heading labels  *******************************************************
  //draw chart title
   if(chartlabels[10] != "") DrawLabel(chartlabels[10],chartfont[10],chartcolor[10],chartlocations[10][0],chartlocations[10][1],0);
  //draw x axis title
   if(chartlabels[11] != "") DrawLabel(chartlabels[11],chartfont[11],chartcolor[11],chartlocations[11][0],chartlocations[11][1],0);
  //draw y axis title
   if(chartlabels[12] != "") DrawLabel(chartlabels[12],chartfont[12],chartcolor[12],chartlocations[12][0],chartlocations[12][1],6);
  //draw x axis labels
   for(index = 0; index < chartsettings[0]; index++) if(categories[index] != "") DrawLabel(categories[index],chartfont[14],chartcolor[17],chartsettings[5] + index*boxwidth,chartsettings[10] + labeloffsets[index],chartsettings[9]);
  //draw y axis labels
   if(flags[3]){
     for(index = 0; index < chartsettings[1] +1; index++){
      // Each grid line is labelled minvalue plus index times the value per unit. With minvalue 0,
      // valueperunit 10 and 5 units, that gives 0,10,...,50, which is units + 1 labels.
      tempDouble = minvalue + index * valueperunit;
      tempString = DoubleToStr(tempDouble,chartsettings[8],",");
      tempString = FormatStr(tempString,-1,2);
      tempString = symbolleft +tempString+symbolright;
      DrawLabel(tempString,chartfont[13],chartcolor[17],chartsettings[5] - 5,chartsettings[6] - index*chartsettings[2],4);
     }
   }

  //------------ Draw data on Chart -----------------------------------------------------------------

  //draw legend
   if(flags[5]){

     int legendx = chartlocations[13][0], legendy = chartlocations[13][1];
     int legendboxwidth, legendboxheight;

     g2d.setFont(chartfont[15]); 
     FontMetrics fontmetrics = g2d.getFontMetrics();
    //calculate box dimensions
     int legendlinepos, legendlineheight, maxlabelwidth = 0;

     //get maximum label width
     if(chartlabels[13] != null) maxlabelwidth = fontmetrics.stringWidth(chartlabels[13]);
     // The legend width comes from the widest of the title and the series labels, plus 45 px for
     // the border, the 15 px swatch and the gaps.
     for(index = 0; index < chartsettings[3]; index++) if(labels[index] != null){
       if(fontmetrics.stringWidth(labels[index]) > maxlabelwidth) maxlabelwidth = fontmetrics.stringWidth(labels[index]);
     }
     legendboxwidth = maxlabelwidth + 45; //legend border + area icon + area label;
     //get label height; minimum height of 15
     legendlineheight = 15;
     if(fontmetrics.getHeight() > legendlineheight) legendlineheight = fontmetrics.getHeight();
     //find legend height;
     legendboxheight = 20 + ( legendlineheight +10)*chartsettings[3];
     if(chartlabels[13] != null) legendboxheight = legendboxheight + fontmetrics.getHeight() + 10;

     //draw box with borders
     g2d.setColor(chartcolor[20]); g2d.fillRect(legendx,legendy,legendboxwidth,legendboxheight);
     g2d.setColor(chartcolor[21]); g2d.drawRect(legendx,legendy,legendboxwidth,legendboxheight);
     legendlinepos = legendy + 10;
    //draw legend lines
     if(chartlabels[13] != null){
       legendlinepos = legendlinepos + fontmetrics.getHeight();
       g2d.setColor(chartcolor[22]); g2d.drawString(chartlabels[13],
                                legendx + (legendboxwidth / 2) - (fontmetrics.stringWidth(chartlabels[13]) /2),
                                legendlinepos);
       legendlinepos = legendlinepos + 10;
     }
     for(index = 0; index < chartsettings[3]; index++){
       // The baseline advances by one line height before drawing and by 10 px after. The 15 px
       // swatch, drawn from baseline - 15, ends on the baseline.
       legendlinepos = legendlinepos + legendlineheight;
       if(labels[index] != null){g2d.setColor(chartcolor[22]); g2d.drawString(labels[index],legendx + 35,legendlinepos);
       }
       g2d.setColor(barcolor[index]); g2d.fillRect(legendx + 10,legendlinepos-15,15,15);
       g2d.setColor(chartcolor[21]); g2d.drawRect(legendx + 10,legendlinepos-15,15,15);
       legendlinepos = legendlinepos + 10;
     }
   }



  //draw individual areas
   tempDouble = chartsettings[2];
    //initate xpts and ypts;
    xpts = new int[4]; ypts = new int[4];
    xpts[0] = 0; ypts[0] = 0; xpts[1] = 0; ypts[1] = 0;
    xpts[2] = 0; ypts[2] = 0; xpts[3] = 0; ypts[3] = 0;
    // Each area joins the previous category to the current one, so the loop starts at 1. Fewer
    // than two categories draws no areas. The skip flags are not consulted here, so skipped values
    // still add to the stack.
    for(index = 1; index < chartsettings[0]; index++){
       //x coords of the previous and current category
       xpts[0] = chartsettings[5] + boxwidth*(index -1); xpts[3] = xpts[0];
       xpts[1] = chartsettings[5] + boxwidth*index; xpts[2] = xpts[1];

       for(column = 0; column < chartsettings[3]; column++){
         if(column == 0){
           ypts[0] = chartsettings[6]; ypts[1] = chartsettings[6];

         }else{
           // Stacking: ypts[3] and ypts[2] still hold the previous series' top edge from the last
           // pass of this column loop. Starting there makes each layer start where the one below
           // ended, so columns must be visited in ascending order.
           ypts[0] = ypts[3]; ypts[1] = ypts[2];
         }
         // The bottom layer rises from minvalue at the grid's bottom, so its height is (value -
         // minvalue); each layer above adds its own value. Heights are scaled by pixels per unit
         // over value per unit. With unit 20 px, valueperunit 10 and value 25, a layer above the
         // first tops out round(20*25/10) = 50 px above its bottom.
         ypts[3] = ypts[0] - (int)Math.round(tempDouble * (values[index - 1][column] - (column == 0 ? minvalue : 0)) / valueperunit);
         ypts[2] = ypts[1] - (int)Math.round(tempDouble * (values[index][column] - (column == 0 ? minvalue : 0)) / valueperunit);
         //draw area
          if(flags[0]) Draw3Darea(boxdepth,barcolor[column],flags[4]);
          else Drawarea(barcolor[column],flags[4]);
       }
    }

   //draw points
    for(index = 0; index < chartsettings[0]; index++){
      for(column = 0; column < chartsettings[3]; column++){
         // tempY is reset to the height of value 0 at the first series and then carried across
         // series, giving the stacked point height. A skipped entry adds no height, so later
         // points in that category sit lower than the area top.
         if(column == 0) tempY = chartsettings[6] + (int)Math.round(tempDouble * minvalue / valueperunit);
         if(!skip[index][column]){
           tempY = tempY - (int)Math.round(tempDouble * values[index][column] / valueperunit);
           tempX = chartsettings[5] + (index*boxwidth);

           // Markers use a darker shade of the series colour so they stand out against the area
           // fill.
           DrawPoint(tempX,tempY,barcolor[column].darker(),pointsettings[column],filled[column]);
         }
      }
    }

   //draw single value lines
   for(index = 0; index < 10; index++){
     // Only entries with a start category above 0 are drawn. Start and end are 1-based category
     // positions, hence the -1. Line values are measured from the baseline and are not stacked.
     if(linesettings[index][1] > 0){
      tempY = chartsettings[6] - (int)Math.round(tempDouble * (linevalues[index][0] - minvalue) / valueperunit);
      tempY2 = chartsettings[6] - (int)Math.round(tempDouble * (linevalues[index][1] - minvalue) / valueperunit);
      tempX = chartsettings[5] + ((linesettings[index][1] - 1)*boxwidth);
      tempX2 = chartsettings[5] + ((linesettings[index][2] - 1)*boxwidth);
      g2d.setColor(linecolor[index]); g2d.drawLine(tempX,tempY,tempX2,tempY2);
      DrawLabel(linelabels[index],linefont[index],linecolor[index],tempX2,tempY2 -5,0);
     }
   }

   //draw multiple value lines
   for(index = 10; index < 20; index++){
     if(linesettings[index][1] > 0){
      tempY = chartsettings[6] - (int)Math.round(tempDouble * (linevalues[index][0] - minvalue) / valueperunit);
      tempX = chartsettings[5] + ((linesettings[index][1] - 1)*boxwidth);
      tempX2 = chartsettings[5] + ((linesettings[index][2] - 1)*boxwidth);
      // Lines 10-19 stay horizontal at linevalues[index][0] and use linesettings[index][0] as
      // their grid style.
      drawgridline(tempX,tempY,tempX2,tempY,linecolor[index],linesettings[index][0]);
      DrawLabel(linelabels[index],linefont[index],linecolor[index],tempX,tempY -5,0);
     }
   }

  //draw images in foreground layer
   for(index = 5; index < 10; index++) if(imagelist[index] != null) pad.drawImage(imagelist[index],imagelocations[index][0],imagelocations[index][1],imageObserver);

  //draw foreground labels
   for(index = 0; index < 10; index++) if(chartlabels[index] != "") DrawLabel(chartlabels[index],chartfont[index],chartcolor[index],chartlocations[index][0],chartlocations[index][1],0);

   //draw point labels
   for(index = 0; index < chartsettings[0]; index++){
     for(column = 0; column < chartsettings[3]; column++){
       // This repeats the stacking from the point loop. Labels are drawn after the foreground
       // images and labels so they stay on top.
       if(column == 0) tempY = chartsettings[6] + (int)Math.round(tempDouble * minvalue / valueperunit);
         if(!skip[index][column]){
           tempY = tempY - (int)Math.round(tempDouble * values[index][column] / valueperunit);
           tempX = chartsettings[5] + (index*boxwidth);
          if(showvalues[index][column]){
            tempString = DoubleToStr(values[index][column],chartsettings[8],",");
            tempString = FormatStr(tempString,-1,2);
            // The box goes down first so the label drawn next sits on top of it.
            DrawTextBox(tempString,chartfont[13],chartcolor[17],chartcolor[19],tempX + 5, tempY -5);
            DrawLabel(tempString,chartfont[13],chartcolor[17],tempX + 5,tempY -5,0);
          }
         }
     }
   }

 }

  //------------- Supporting Routines -------------------------------------------------------------

  //convert a double to a string as a number with a thousands delimiter
  public static String DoubleToStr(double setdouble, int decimalplaces, String delimiter){
   int startpoint = Math.max(0,decimalplaces);
   long wholevalue, decvalue;
   String numberstring;
   numberstring="";
    //test if using decimals
     if((startpoint == 0) && (setdouble < 1000) && (setdouble > -1000)) return Math.round(setdouble) +"";
    //get local variables
     long multiplier = (long)Math.pow(10,startpoint);
     // The value is rounded once at the wanted precision. The later division by multiplier
     // truncates an already rounded integer.
     wholevalue = Math.round(setdouble*multiplier);
     // Adding multiplier keeps the leading zeros of the fraction. With 2 places, 3.05 gives 305,
     // 305 % 100 = 5, +100 = 105, and substring(1) = "05".
     decvalue = (Math.abs(wholevalue) % multiplier) + multiplier;
    //get decimal string
     if(startpoint > 0) numberstring = "."+((decvalue+"").substring(1));
    //add integer segment
     wholevalue = wholevalue/multiplier;
     // A value that rounds to a zero whole part takes its sign from the input, so -0.4 with 1
     // place gives "-0.4".
     if(wholevalue == 0){
     //test for 0 or less than 0
       if(setdouble < 0) return "-0" +numberstring;
       else return "0" +numberstring;
     }
     else if(wholevalue > 0){
      while(wholevalue >= 1){
        // Adding 1000 pads inner groups to three digits. Only the leading group, where wholevalue
        // < 1000, is written unpadded. 1234567 gives "1,234,567".
        decvalue = (wholevalue % 1000) + 1000;
        if((decvalue >= 1000) && (wholevalue >= 1000))   numberstring = delimiter + ((decvalue+"").substring(1)) + numberstring;
        else numberstring = (wholevalue % 1000) + numberstring;
        wholevalue=wholevalue/1000;
      }
      return numberstring;
     }
     else if(wholevalue < 0){
      while(wholevalue <= -1){
        // For negatives, % gives a negative remainder and subtracting 1000 makes it "-1xxx";
        // substring(2) drops "-1". The leading group keeps its own minus sign. -1005 gives ",005",
        // then "-1,005".
        decvalue = (wholevalue % 1000) - 1000;
        if((decvalue <= -1000) && (wholevalue <= -1000))   numberstring = delimiter + ((decvalue+"").substring(2)) + numberstring;
        else numberstring = (wholevalue % 1000) + numberstring;
        wholevalue=wholevalue/1000;
      }
      return numberstring;
     }

  return numberstring;
  }

  //add spacing characters to fill a width
  public static String FormatStr(String originalstring, int stringwidth, int alignment){
   String newstring = "", segmentstring = "";
   int index, tempvalue;
   int startchar = 0;
   int length = originalstring.length();
   // A negative width means the string's own length, so the padding loops never run and the text
   // comes back unchanged.
   if(stringwidth < 0) stringwidth = length;
   // Any alignment other than 1 or 2 pads on the right.
   switch (alignment){
   //align left
     default: if(length > stringwidth) newstring = originalstring.substring(startchar,stringwidth);
             else{
              newstring = originalstring;
              for(index = length; index < stringwidth; index++) newstring = newstring + " ";
             }
             break;
   //align right
     case 2: if(length > stringwidth) newstring = originalstring.substring(length - stringwidth);
             else{
              for(index = length; index < stringwidth; index++) segmentstring = segmentstring + " ";
              newstring = segmentstring + originalstring;
             }
             break;
   //align center
     case 1: if(length > stringwidth) newstring = originalstring.substring((length - stringwidth)/2,(length + stringwidth)/2);
             else{
              // Odd padding puts the extra space at the end. Width 6 and length 3 give 1 space
              // before and 2 after.
              tempvalue = (stringwidth - length)/2;
              //create start of string
               for(index = 0; index < tempvalue; index++) segmentstring = segmentstring + " ";
               newstring = segmentstring + originalstring;
              //add on end of string
               for(index = 0; index < stringwidth - length - tempvalue; index++) newstring = newstring + " ";
             }
             break;
   }
  return newstring;
  }


 //draw 3D axis
  public static void Draw3Daxis(Color linecolor, Color backcolor, int bottomleftx, int bottomlefty, int bottomrightx, int topleftheight, int bottomleftheight,int zoffset,Color wallcolor, boolean show3D){
    int xoffset = 0, yoffset = 0;
   //compute perspective offsets
    if(show3D) xoffset = 7*zoffset/10;
    yoffset = xoffset;
   //draw background square for 3D perspective
    if(show3D){
     xpoints1 = new int[4]; ypoints1 = new int[4];
     xpoints1[0] = bottomleftx; ypoints1[0] = bottomlefty;
     xpoints1[1] = bottomleftx + bottomrightx; ypoints1[1] = bottomlefty;
     xpoints1[2] = bottomleftx + bottomrightx + xoffset; ypoints1[2] = bottomlefty - yoffset;
     xpoints1[3] = bottomleftx + xoffset; ypoints1[3] = bottomlefty - yoffset;
     g2d.setColor(wallcolor);
     g2d.fillPolygon(xpoints1,ypoints1,4);
    }
   //draw x axis
    g2d.setColor(linecolor);
    g2d.drawLine(bottomleftx,bottomlefty,bottomleftx+bottomrightx,bottomlefty);
   //draw y axis
    g2d.drawLine(bottomleftx,bottomlefty,bottomleftx,bottomlefty - topleftheight);
    // This part of the y axis runs below the zero line for negative values. Its length is 0 when
    // minvalue is not negative.
    g2d.drawLine(bottomleftx,bottomlefty,bottomleftx,bottomlefty + bottomleftheight);
   //draw 3D perspective lines, left side to right side
    if(show3D){
     g2d.drawLine(bottomleftx + xoffset,bottomlefty - yoffset,bottomleftx+bottomrightx + xoffset,bottomlefty - yoffset);
     g2d.drawLine(bottomleftx + xoffset,bottomlefty - yoffset,bottomleftx + xoffset,bottomlefty - topleftheight - yoffset);
     g2d.drawLine(bottomleftx + xoffset,bottomlefty - yoffset,bottomleftx + xoffset,bottomlefty + bottomleftheight - yoffset);
     g2d.drawLine(bottomleftx ,bottomlefty,bottomleftx + xoffset,bottomlefty - yoffset);
     g2d.drawLine(bottomleftx ,bottomlefty - topleftheight,bottomleftx + xoffset,bottomlefty - yoffset - topleftheight);
     g2d.drawLine(bottomleftx ,bottomlefty + bottomleftheight,bottomleftx + xoffset,bottomlefty - yoffset + bottomleftheight);
     g2d.drawLine(bottomleftx + bottomrightx,bottomlefty,bottomleftx + xoffset+bottomrightx,bottomlefty - yoffset);
    }

  }
 //draw 3D grid boxes
  public static void Draw3Dgrid(Color linecolor, Color backcolor, int yunitsize, int xunitsize,int bottomleftx, int bottomlefty,int yunits, int xunits,int gridstyle,int zoffset,Image backimage, boolean show3D){
    int xoffset = 0;
    int xTotalOffset,yTotalOffset;
   //compute perspective offsets
    if(show3D) xoffset = 7*zoffset/10;
    yTotalOffset = yunitsize*yunits;
    // N categories are points on box edges, so they span N - 1 boxes.
    xTotalOffset = xunitsize * (xunits -1);
    // After this increment, (yunits - 1) and (xunits - 2) are the original counts of y units and
    // category boxes.
    yunits++; xunits++;
   //draw big background square perspective
    g2d.setColor(backcolor);
     g2d.fillRect(bottomleftx + xoffset,bottomlefty - xoffset - ((yunits -1)*yunitsize),(xunits-2)*xunitsize, (yunits -1)*yunitsize);
     if(backimage != null) pad.drawImage(backimage,bottomleftx + xoffset,bottomlefty - xoffset - ((yunits -1)*yunitsize),imageObserver);
   //draw left Grid box
    if(show3D){
     xpoints1 = new int[4]; ypoints1 = new int[4];
     xpoints1[0] = bottomleftx; ypoints1[0] = bottomlefty;
     xpoints1[1] = bottomleftx + xoffset; ypoints1[1] = bottomlefty - xoffset;
     xpoints1[2] = bottomleftx + xoffset; ypoints1[2] = bottomlefty - ((yunits -1)*yunitsize) - xoffset;
     xpoints1[3] = bottomleftx; ypoints1[3] = bottomlefty - (yunits -1)*yunitsize;
     g2d.setColor(backcolor);
     g2d.fillPolygon(xpoints1,ypoints1,4);
    }
   //draw vertical grid lines
    g2d.setColor(linecolor);
    for(int index = 0; index < xunits -1; index++) drawgridline(bottomleftx+xoffset+(index*xunitsize), bottomlefty - xoffset - yTotalOffset,bottomleftx+xoffset+(index*xunitsize),bottomlefty - xoffset, linecolor, gridstyle);
    g2d.setColor(linecolor);
   //draw horizontal grid lines
    for(int index = 0; index < yunits; index++){
      drawgridline(bottomleftx + xoffset,bottomlefty - xoffset - (index*yunitsize),bottomleftx + xoffset + xTotalOffset,bottomlefty - xoffset - (index*yunitsize), linecolor, gridstyle);
      // The side-wall lines are always solid, whatever gridstyle is.
      if(show3D) drawgridline(bottomleftx,bottomlefty - (index*yunitsize),bottomleftx + xoffset,bottomlefty - xoffset - (index*yunitsize),linecolor,1);
    }
  }

  //draw grid lines using various styles
  public static void drawgridline(int x1, int y1, int x2, int y2, Color linecolor, int gridstyle){
   g2d.setColor(linecolor);
   // Patterned lines step from (x1,y1) toward larger coordinates, so the smaller coordinate must
   // come first. Only x1 == x2 is treated as vertical; anything else is drawn as a horizontal run
   // at y1. The end point is then drawn on its own.
   switch (gridstyle){
      case 1: g2d.drawLine(x1,y1,x2,y2); break;  //solid line
      case 2:  if(x1 == x2){ for(int index = 0; index < Math.abs(y1 - y2)/2; index++) g2d.drawLine(x1,y1 + index*2,x1,y1 + index*2); g2d.drawLine(x1,y2,x1,y2);}   // dotted line, space 2
               else{ for(int index = 0; index < Math.abs(x1 - x2)/2; index++) g2d.drawLine(x1 + index*2,y1,x1 + index*2,y1); g2d.drawLine(x2,y1,x2,y1);}   // dotted line, space 2
              break;
      case 3:  if(x1 == x2){ for(int index = 0; index < Math.abs(y1 - y2)/3; index++) g2d.drawLine(x1,y1 + index*3,x1,y1 + index*3 + 1); g2d.drawLine(x1,y2,x1,y2);}  //vertical dashed line, size 1
               else{ for(int index = 0; index < Math.abs(x1 - x2)/3; index++) g2d.drawLine(x1 + index*3,y1,x1 + index*3 + 1,y1); g2d.drawLine(x2,y1,x2,y1);}  //horizontal dashed line, size 1
              break;
      case 4:  if(x1 == x2){ for(int index = 0; index < Math.abs(y1 - y2)/5; index++) g2d.drawLine(x1,y1 + index*5,x1,y1 + index*5 + 3); g2d.drawLine(x1,y2,x1,y2);}  //vertical dashed line, size 3
               else{ for(int index = 0; index < Math.abs(x1 - x2)/5; index++) g2d.drawLine(x1 + index*5,y1,x1 + index*5 + 3,y1); g2d.drawLine(x2,y1,x2,y1);}  //horizontal dashed line, size 3
              break;
      default: g2d.drawLine(x1,y1,x2,y2);  //solid line
   }
  }

  //draw string based on style
  public static void DrawLabel(String labelstring, Font labelfont, Color labelcolor, int labelx, int labely, int style){
   g2d.setColor(labelcolor); g2d.setFont(labelfont);
   //get fontmetrics information
    FontMetrics fontmetrics = g2d.getFontMetrics();
    int length = labelstring.length(), offset;
   //draw label based on style
    switch (style){
     case 0: g2d.drawString(labelstring,labelx,labely); break;   //normal label
     case 1: //rotate 90 degrees; set start point corner to left Y by adding height of string to labely
             // Style 1 stacks characters downward, the first one offset below labely.
             offset = 8*fontmetrics.getHeight()/10;
             labely = labely + ((length+1)*offset);
             //process individual characters
             for(int index = 0; index < length; index++){
              String tempstring = labelstring.substring(index,index+1);
              g2d.drawString(tempstring,labelx,labely - ((length - index)*offset));
             } break;
     case 2: //rotate 180 degrees; set start point position to right X and bottom Y
             offset = 3*fontmetrics.getHeight()/9;
             labely = labely + fontmetrics.getHeight() + (offset*length);
             labelx = labelx - fontmetrics.stringWidth(labelstring) - (length*1);
             //process individual characters
             for(int index = 0; index < length; index++){
              String tempstring = labelstring.substring(index,index+1);
              g2d.drawString(tempstring,labelx,labely - (index*offset));
              labelx = labelx + fontmetrics.stringWidth(tempstring) + 1;
             } break;
     case 3: //rotate 270 degrees
             offset = 8*fontmetrics.getHeight()/10;  //smaller offset, the size of a character
             // Style 3 places the first character lowest, so the text reads bottom to top.
             labely = labely + (length*offset);
             //process individual characters
             for(int index = 0; index < length; index++){
              String tempstring = labelstring.substring(index,index+1);
              g2d.drawString(tempstring,labelx,labely - (offset*index));
             } break;
     case 4: //right align
             // Right aligned text ends at labelx, so y-axis labels end 5 px left of the axis.
             labelx = labelx - fontmetrics.stringWidth(labelstring);
             g2d.drawString(labelstring,labelx,labely); break;
     case 5: //vertical align
             offset = 3*fontmetrics.getHeight()/9;  //slightly smaller than character height, produces straight line
             labely = labely + fontmetrics.getHeight();
             //process individual characters
             for(int index = 0; index < length; index++){
              String tempstring = labelstring.substring(index,index+1);
              g2d.drawString(tempstring,labelx,labely + (offset*index));
              labelx = labelx + fontmetrics.stringWidth(tempstring) + 1;
             } break;
     case 6: //vertical align
             offset = 4*fontmetrics.getHeight()/5;  //smaller offset, the size of a character
             //process individual characters
             for(int index = 0; index < length; index++){
              String tempstring = labelstring.substring(index,index+1);
              // Style 6 stacks characters upward so the last one ends one offset above labely.
              g2d.drawString(tempstring,labelx,labely - (offset*(length - index)));
             } break;
     default: g2d.drawString(labelstring,labelx,labely); break;
    }
  }

  //draw a text background box for labels
  public static void DrawTextBox(String textstring, Font charfont, Color charcolor, Color boxcolor,int x, int y){
    g2d.setFont(charfont);
     FontMetrics fontmetrics = g2d.getFontMetrics();
     // The box pads the text by 4 px on each side and extends 4 px below the baseline.
     g2d.setColor(boxcolor); g2d.fillRect(x-4,y-fontmetrics.getHeight(),fontmetrics.stringWidth(textstring)+8,fontmetrics.getHeight()+4);
     g2d.setColor(charcolor); g2d.drawRect(x-4,y-fontmetrics.getHeight(),fontmetrics.stringWidth(textstring)+8,fontmetrics.getHeight()+4);

  }

  //draw points
  public static void DrawPoint(int x, int y, Color pointcolor, int style[], boolean Fill){
    g2d.setColor(pointcolor);
    // style[0] selects the shape and style[1] is its size. Half sizes use integer division, so a
    // size of 7 reaches 3 px each way. Unknown shapes draw a single pixel.
    switch(style[0]){
      case 1: g2d.drawLine(x - (style[1]/2),y,x + (style[1]/2),y); g2d.drawLine(x,y - (style[1]/2),x,y + (style[1]/2)); break; //cross
      case 2: g2d.drawLine(x - (style[1]/2),y - (style[1]/2),x + (style[1]/2),y + (style[1]/2)); g2d.drawLine(x - (style[1]/2),y + (style[1]/2),x + (style[1]/2),y - (style[1]/2)); break;  //X
      case 3: if(Fill) g2d.fillRect(x - (style[1]/2),y - (style[1]/2),style[1],style[1]); else g2d.drawRect(x - (style[1]/2),y - (style[1]/2),style[1],style[1]); break; //square
      case 4: int xpts0[] = new int[3]; int ypts0[] = new int[3]; xpts0[0] = x; ypts0[0] = y - (style[1]/2);
              xpts0[1] = x - (style[1]/2); ypts0[1] = y + (style[1]/2); xpts0[2] = x + (style[1]/2); ypts0[2] = y + (style[1]/2);
              if(Fill) g2d.fillPolygon(xpts0,ypts0,3); else g2d.drawPolygon(xpts0,ypts0,3); break; //triangle
      case 5: int xpts1[] = new int[4]; int ypts1[] = new int[4]; xpts1[0] = x; ypts1[0] = y - (style[1]/2);
              xpts1[1] = x - (style[1]/2); ypts1[1] = y; xpts1[2] = x; ypts1[2] = y + (style[1]/2);
              xpts1[3] = x + (style[1]/2); ypts1[3] = y;
              if(Fill) g2d.fillPolygon(xpts1,ypts1,4); else g2d.drawPolygon(xpts1,ypts1,4); break; //diamond
      case 6: if(Fill) g2d.fillOval(x - (style[1]/2),y - (style[1]/2),style[1],style[1]); else g2d.drawOval(x - (style[1]/2),y - (style[1]/2),style[1],style[1]); break; //circle
      case 7: int xpts2[] = new int[6]; int ypts2[] = new int[6]; xpts2[0] = x - (style[1]/4); ypts2[0] = y - (style[1]/2);
              xpts2[1] = x - (style[1]/2); ypts2[1] = y; xpts2[2] = x - (style[1]/4); ypts2[2] = y + (style[1]/2);
              xpts2[3] = x + (style[1]/4); ypts2[3] = y + (style[1]/2); xpts2[4] = x + (style[1]/2); ypts2[4] = y;
              xpts2[5] = x + (style[1]/4); ypts2[5] = y - (style[1]/2);
              if(Fill) g2d.fillPolygon(xpts2,ypts2,6); else g2d.drawPolygon(xpts2,ypts2,6); break; //hexagon
      default: g2d.drawLine(x,y,x,y);
    }

  }

  //draw normal area; uses xpts[] and ypts[]
  public static void Drawarea(Color lineColor, boolean edgeindicator){
   // Corners come from the caller in the order bottom-left, bottom-right, top-right, top-left. The
   // edge line is the top edge, from corner 3 to corner 2.
   g2d.setColor(lineColor);
   g2d.fillPolygon(xpts,ypts,4);
   if(edgeindicator){
     g2d.setColor(lineColor.darker());
     g2d.drawLine(xpts[3],ypts[3],xpts[2],ypts[2]);
   }
  }

  //Draw 3D Area
  public static void Draw3Darea(int depth, Color lineColor, boolean edgeindicator){
   // Draw order is front face, then a brighter top surface, then a darker right end wall, each
   // raised by 70% of the depth. Later faces paint over earlier ones.
   int offset = 7*depth/10;
   xpoints1 = new int[4]; ypoints1 = new int[4];
   g2d.setColor(lineColor);
   g2d.fillPolygon(xpts,ypts,4);
   if(edgeindicator){
     g2d.setColor(lineColor.darker());
     g2d.drawLine(xpts[3],ypts[3],xpts[2],ypts[2]);
   }
  //top surface
   xpoints1[0] = xpts[3]; ypoints1[0] = ypts[3];
   xpoints1[1] = xpts[2]; ypoints1[1] = ypts[2];
   xpoints1[2] = xpts[2] + offset; ypoints1[2] = ypts[2] - offset;
   xpoints1[3] = xpts[3] + offset; ypoints1[3] = ypts[3] - offset;
   g2d.setColor(lineColor.brighter());
   g2d.fillPolygon(xpoints1,ypoints1,4);
   if(edgeindicator){
     g2d.setColor(lineColor);
     g2d.drawPolygon(xpoints1,ypoints1,4);
   }
  //right end wall
   xpoints1[0] = xpts[1]; ypoints1[0] = ypts[1];
   xpoints1[1] = xpts[2]; ypoints1[1] = ypts[2];
   xpoints1[2] = xpts[2] + offset; ypoints1[2] = ypts[2] - offset;
   xpoints1[3] = xpts[1] + offset; ypoints1[3] = ypts[1] - offset;
   g2d.setColor(lineColor.darker());
   g2d.fillPolygon(xpoints1,ypoints1,4);
   if(edgeindicator){
     g2d.setColor(lineColor);
     g2d.drawPolygon(xpoints1,ypoints1,4);
   }
  }

}
