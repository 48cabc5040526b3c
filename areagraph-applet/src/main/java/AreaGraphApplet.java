/*
 * Draws an area graph in an applet. Settings and data come from two text files fetched relative to
 * the code base (parameters chartproperties and chartdata), or else from applet parameters. They
 * land in fixed-size slot arrays and are handed to areagraphs.areagraphs, which draws into an
 * off-screen buffer that paint copies to the screen. The first paint runs startUp, which reads
 * properties before data because settings[0] and settings[3] size every data array, then may
 * autoScale, then builds hit boxes with computeBounds. Mouse moves set hover flags from those
 * boxes; presses follow the banner link or a cell's link.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import miralia.graphs.areagraphs;

/**Applet to add an graph to a web page*/
public class AreaGraphApplet extends Applet implements MouseMotionListener, 
MouseListener {
	/**
	 * Set on every paint and opened, relative to the document base, when a press lands inside the
	 * banner rectangle.
	 */
	private String orderUrl;
	/**
	 * Banner width in pixels, recomputed by each drawTip call as the wider of its two measured
	 * strings plus 10.
	 */
	private int tipWidth;
	/**
	 * Banner rectangle recorded by drawTip; mousePressed treats only points strictly inside these
	 * bounds as a banner click.
	 */
	private int linkX0, linkY0, linkX1, linkY1;
	/**
	 * False until startUp finishes. paint runs startUp while it is false, and the mouse handlers
	 * skip hit testing until it is true because hover, bounds and missing are not yet allocated.
	 */
	boolean initialized = false;
	/**
	 * Applet size captured once in startUp; the off-screen buffer is created at this size on the
	 * first paint and is not resized afterwards.
	 */
	int width;
	int height;
	/**
	 * Pixel scratch array filled by the most recent downloadImage call and wrapped by the image it
	 * returns.
	 */
	int[] pixels;
	int loadCount = 0;
	/**
	 * Shared loop counters used by the loading methods and autoScale. loadProperties and loadData
	 * also briefly store the position of ": " in secondIndex before reusing it as a counter.
	 * computeBounds and the mouse handlers declare local counters of the same names instead.
	 */
	int loopIndex, secondIndex; //used for loop indexes
	/**
	 * Scratch for the parameter or file line being processed; init, startUp and the loaders all
	 * overwrite it.
	 */
	String line;
	String posText;
	/**
	 * Shared tokenizer, reassigned for each pipe- or comma-separated value.
	 */
	StringTokenizer st;
	/**
	 * Raw lines of the last file read. loadProperties scans it twice, and loadData replaces it
	 * with the data file.
	 */
	private Vector lines;
	/**
	 * Background from the STARTUPCOLOR parameter; in file mode it is also the grid background
	 * (colors[23]) until a gridbg key overrides it.
	 */
	Color startupColor;
	/**
	 * Per-series fill color: black when no seriesN entry exists, grey 125,125,125 when the entry
	 * has no usable color token.
	 */
	Color[] seriesColors;
	Color bgColor;

	/**
	 * x,y for images[0] to images[9], from the second and third comma-separated fields of
	 * image1..image10; 0 when a field is absent.
	 */
	int[][] imagePos; // imagePos[10][2]

	/**
	 * Two ints per series from seriesN. Index [1] also sets the side of that series' hit box in
	 * computeBounds, and both go to the drawing call.
	 */
	int[][] seriesStyle; // seriesStyle[settings[3]][2]

	/**
	 * Integer from the second field of each labelN entry, 0 when absent.
	 */
	int[] labelValues; // labelValues[settings[0]]
	/**
	 * True for every cell until a dataPseriesS entry supplies a value; missing cells get no hit
	 * box, hover or link handling.
	 */
	boolean[][] missing; // missing[settings[0]][settings[3]]
	/**
	 * Boolean from the fourth field of each seriesN entry, false when absent; it is only passed on
	 * to the drawing call here.
	 */
	boolean[] seriesFlag; // seriesFlag[settings[3]]

	/**
	 * Cell values indexed [point][series], 0 for missing cells; autoScale sums them per point and
	 * computeBounds stacks them.
	 */
	double[][] values; // values[settings[0]][settings[3]]

	/**
	 * scale is value units per vertical grid step and startY the value at the baseline;
	 * computeBounds turns a value v into a pixel offset of vSpace * v / scale.
	 */
	double scale, startY;
	/**
	 * Label text per point from the first field of labelN, empty by default.
	 */
	String[] labels; // labels[settings[0]]
	/**
	 * Per-series name from the fifth field of seriesN, empty by default.
	 */
	String[] seriesNames; // seriesNames[settings[3]]

	/**
	 * Texts from labelsYpre and labelsYpost, empty when not given; only forwarded to the drawing
	 * call.
	 */
	String labelPre, labelPost;
	/**
	 * Slots 0-9 hold image1..image10, slot 10 the BackgroundImage and slot 11 the
	 * GridBackgroundImage; a slot stays null where no image was given.
	 */
	Image[] images; // images[12]
	/**
	 * Slot map: 0 3D, 1 grid, 2 axis, 3 ylabels, 4 outline, 5 legend, 6 autoscale. Only slot 6 is
	 * read directly in this class, by startUp.
	 */
	boolean[] flags; // flags[7]
	/**
	 * Slot map: 0 nPoints, 1 nRows, 2 vSpace, 3 nSeries, 4 hSpace, 5 gridxpos, 6 gridypos, 7
	 * depth3D, 8 ndecplaces, 9 labelOrientation, 10 labelsY, 11 gridstyle; all default to 0.
	 */
	int[] settings; // settings[12]
	/**
	 * Slots 0-9 hold text1..text10, then 10 title, 11 xtitle, 12 ytitle and 13 legendtitle.
	 * textPos uses the same indexes, with slot 13 taken from legendposition.
	 */
	String[] texts; // texts[14]
	int[][] textPos; //textPos[14][2]
	/**
	 * Slots 0-12 parallel texts, 13 is yFont, 14 xFont and 15 legendfont; each starts as Courier
	 * plain 10.
	 */
	Font[] fonts; // fonts[16]
	/**
	 * Slots 0-12 are text colors parallel to texts. The rest are 13 grid, 14 axis, 15 floor, 16
	 * outline, 17 label, 18 Ycolor, 19 a copy of bgColor, 20 legend background, 21 legend border,
	 * 22 legend text and 23 grid background.
	 */
	Color[] colors; // colors[24]

	/**
	 * Slots 0-9 come from trend1..trend10 and slots 10-19 from target1..target10; the five trend
	 * arrays share these indexes.
	 */
	Color[] trendColors; // trendColors[20]
	/**
	 * trendN entries fill only [1] and [2], leaving [0] at 0; targetN entries fill all three.
	 */
	int[][] trendInts; //trendInts[20][3]
	/**
	 * trendN entries fill both doubles; targetN entries fill only [0].
	 */
	double[][] trendDoubles; //trendDoubles[20][2]
	String[] trendTexts; // trendTexts[20];
	Font[] trendFonts; //trendFonts[20]

	/**
	 * Set by mouseMoved for the cell under the pointer, and cleared for all present cells by
	 * computeBounds.
	 */
	boolean[][] hover; //hover[settings[0]][settings[3]];
	/**
	 * [0] is the link text and [1] the target window, defaulting to " " (no link) and "_self"; the
	 * target "javascript" makes mousePressed run [0] as script.
	 */
	String[][][] links; //links[settings[0]][settings[3]][2];
	/**
	 * Hit box per cell in pixels as [0] left, [1] right, [2] bottom, [3] top; all four are -1 for
	 * missing cells.
	 */
	int[][][] bounds; //bounds[settings[0]][settings[3]][4]

	/**
	 * Off-screen image the whole chart is drawn into before one copy to the screen; created on the
	 * first paint.
	 */
	public Image buffer;
	/**
	 * Graphics of buffer during paint. drawTip draws through it, so drawTip only works while paint
	 * holds an undisposed context.
	 */
	Graphics g;
	
	/**initialize the applet*/
	public final void init() {
		String copyright = 
			"Copyright (c) 2006 by Example Software House " + 
			"- Unauthorized distribution is forbidden.";
		// Console output only; nothing printed here affects drawing.
		System.out.println("2D / 3D Area Graph");
		System.out.println("by www.chartvendor.example - v4.2 February 2006");
		System.out.println(copyright);
		// The applet handles its own mouse events, and both handlers check initialized before
		// touching chart arrays.
		addMouseMotionListener(this);  
		addMouseListener(this);
		// Only the background color is set here, defaulting to white. All other loading waits for
		// the first paint, where a Graphics is available to show the loading message.
		line = getParameter("STARTUPCOLOR");
		startupColor = verifyclr(line, "255,255,255", ","); // -- 255,255,255
		setBackground(startupColor);
	}

	/**initialize the arrays and load properties file and data into them*/
	public final void startUp(Graphics g) {
		// The message is drawn before loading because files and images are fetched synchronously
		// below. Centering example: a 400x300 applet, a 120-pixel string and a 14-pixel font
		// height give x = (400 - 120) / 2 = 140 and baseline y = (300 + 14) / 2 = 157.
		String loading = verifystr(getParameter("LOADINGMESSAGE"), 
		"Loading Please Wait...");
		FontMetrics fm = getFontMetrics(g.getFont());
		g.setColor(verifyclr(getParameter("STEXTCOLOR"), "0,0,0", ",")); //-- 
		                                                    //0,0,0
		g.drawString(loading, (size().width - fm.stringWidth(loading)) / 2, 
		(size().height + fm.getHeight()) / 2);
		// Captured once; later resizes are not picked up, since buffer reuses this size.
		width = getSize().width;
		height = getSize().height;
		// Array sizes follow the slot maps documented on the fields, and the loaders index them
		// directly.
		flags = new boolean[7];
		settings = new int[12];
		texts = new String[14];
		textPos = new int[14][2];
		fonts = new Font[16];
		colors = new Color[24];
		images = new Image[12];
		imagePos = new int[10][2];
		trendColors = new Color[20];
		trendInts = new int[20][3];
		trendDoubles = new double[20][2];
		trendTexts = new String[20];
		trendFonts = new Font[20];
		labelPre = "";
		labelPost = "";
		bgColor = new Color(255, 255, 255); //-- 255,255,255
		// The defaults below apply to any slot that no property or parameter sets.
		for (loopIndex = 0; loopIndex < 14; loopIndex++) { 
			texts[loopIndex] = "";
		}
		for (loopIndex = 0; loopIndex < 16; loopIndex++) {
			fonts[loopIndex] = new Font("Courier", Font.PLAIN, 10);  //-- courier 
			                                                         // normal 10
		}
		for (loopIndex = 0; loopIndex < 24; loopIndex++) {
			colors[loopIndex] = new Color(0, 0, 0); //-- black
		}
		for (loopIndex = 0; loopIndex < 12; loopIndex++) {
			settings[loopIndex] = 0;
		}
		for (loopIndex = 0; loopIndex < 12; loopIndex++) {
			images[loopIndex] = null;
		}
		// All 20 trend and target slots start black, with zero numbers, a single-space text and
		// Arial plain 10.
		for (loopIndex = 0; loopIndex < 20; loopIndex++) {
			trendColors[loopIndex] = new Color(0, 0, 0); //-- black
			trendInts[loopIndex][0] = 0;
			trendInts[loopIndex][1] = 0;
			trendInts[loopIndex][2] = 0;
			trendDoubles[loopIndex][0] = 0;
			trendDoubles[loopIndex][1] = 0;
			trendTexts[loopIndex] = " ";
			trendFonts[loopIndex] = new Font("Arial", Font.PLAIN, 10); //-- arial 
			                                                           //normal 10
		}
		// A non-empty chartproperties parameter selects file mode; a null or empty one falls back
		// to applet parameters. "".equals(null) is false, so testing null second does not throw.
		line = getParameter("chartproperties");
		if ((!"".equals(line)) & (line != null)) {
			loadProperties(line);    //loads chart properties from properties 
			                         //file
		} else {
			loadParams();   // loads chart properties from applet params
		}
		// Must follow the properties step, because both data loaders size values, missing and
		// links from settings[0] and settings[3].
		line = getParameter("chartdata");
		if ((!"".equals(line)) & (line != null)) {
			loadData(line);         //loads chart data from data file
		} else {
			loadDataParams();       // loads chart data from applet params
		}
		// When autoscale is set, the computed scale and a zero startY replace chartScale and
		// chartStartY.
		if (flags[6]) {
			autoScale();            //set the scale from the data values
		}
		// The hit-test arrays share the [point][series] shape of values. computeBounds gets
		// gridypos (settings[6]) before gridxpos (settings[5]) to match its parameter order.
		hover = new boolean[settings[0]][settings[3]];
		bounds = new int[settings[0]][settings[3]][4];
		computeBounds(settings[0], settings[3], settings[2], settings[4], 
				settings[6], settings[5], scale, startY);
		// Set last, after every array the mouse handlers read has been allocated.
		initialized = true;
	}

	/**loads the chart properties file from the path parameter*/
	private void loadProperties(final String path) {
		URLConnection uc;
		URL url = null;
		try {
			// The path is resolved against the code base. If it is malformed, url stays null and
			// the method returns after the two setup lines below, so no key is applied.
			url = new URL(getCodeBase(), path);
		} catch (MalformedURLException e) {
			System.out.println("Bad URL for File Location : " + path);
		}
		lines = new Vector();
		String key, value;
		// File mode defaults the grid background to the startup color; a gridbg key later
		// overwrites it.
		colors[23] = startupColor; 
		if (url == null) {
			return;
		}
		try {
			uc = url.openConnection();
			uc.connect();
			DataInputStream in = new DataInputStream(new BufferedInputStream(
			uc.getInputStream()));
			// The whole file is buffered first because it is scanned twice: once for scalar keys,
			// and once for per-point and per-series keys whose counts come from the first pass.
			while ((line = in.readLine()) != null) {
				lines.addElement(line);
			}
			in.close();
			//read each line in file
			for (Enumeration e = lines.elements(); e.hasMoreElements();) { 
				line = (String) e.nextElement();
				// Lines beginning "<!-" are treated as comments and skipped.
				if (!line.startsWith("<!-")) {
					// Splits at the first ": ", and the value is everything after the colon,
					// trimmed; "nPoints: 12" gives key nPoints and value 12. A line with no ": "
					// past position 0 gets key " ", which matches no key.
					secondIndex = line.indexOf(": ");
					if (secondIndex > 0) {
						key = line.substring(0, secondIndex).trim();
						value = line.substring(secondIndex + 1).trim();
					} else {
						key = " ";
						value = " ";
					}
					//flags
					if (key.equals("3D")) {
						flags[0] = verifybool(value, "false");
					}
					if (key.equals("grid")) {
						flags[1] = verifybool(value, "false");
					}
					if (key.equals("axis")) {
						flags[2] = verifybool(value, "false");
					}
					if (key.equals("ylabels")) {
						flags[3] = verifybool(value, "false");
					}
					if (key.equals("outline")) {
						flags[4] = verifybool(value, "false");
					}
					if (key.equals("legend")) {
						flags[5] = verifybool(value, "false");
					}
					if (key.equals("autoscale")) {
						flags[6] = verifybool(value, "false");
					}
					//settings
					if (key.equals("nPoints")) {
						settings[0] = verifyint(value);
					}
					if (key.equals("nRows")) {
						settings[1] = verifyint(value);
					}
					if (key.equals("vSpace")) {
						settings[2] = verifyint(value);
					}
					if (key.equals("nSeries")) {
						settings[3] = verifyint(value);
					}
					if (key.equals("hSpace")) {
						settings[4] = verifyint(value);
					}
					if (key.equals("gridxpos")) {
						settings[5] = verifyint(value);
					}
					if (key.equals("gridypos")) {
						settings[6] = verifyint(value);
					}
					if (key.equals("depth3D")) {
						settings[7] = verifyint(value);
					}
					if (key.equals("ndecplaces")) {
						settings[8] = verifyint(value);
					}
					if (key.equals("labelOrientation")) {
						settings[9] = verifyint(value);
					}
					if (key.equals("labelsY")) {
						settings[10] = verifyint(value);
					}
					if (key.equals("gridstyle")) {
						settings[11] = verifyint(value);
					}
					if (key.equals("labelsYpre")) {
						labelPre = verifystr(value, ""); 
					}
					if (key.equals("labelsYpost")) {
						labelPost = verifystr(value, ""); 
					}
					// Images are downloaded on the spot; downloadImage blocks until the image has
					// loaded.
					if ((key.equals("BackgroundImage")) & (value != null)) {
						images[10] = downloadImage(value);
					}
					if ((key.equals("GridBackgroundImage")) & (value != null)) {
						images[11] = downloadImage(value);
					}
					// chartScale and chartStartY feed computeBounds unless autoscale replaces
					// them.
					if (key.equals("chartScale")) {
						scale = verifydbl(value);
					}
					if (key.equals("chartStartY")) {
						startY = verifydbl(value);
					}
					//fonts
					if (key.equals("yFont")) {
						// The Arial normal 12 default applies only when the key is present with an
						// empty value; without the key, slots 13 and 14 keep Courier plain 10 from
						// startUp.
						fonts[13] = verifyfnt(value, "Arial,N,12", ",");
					}
					if (key.equals("xFont")) {
						fonts[14] = verifyfnt(value, "Arial,N,12", ",");
					}
					//colours
					if (key.equals("gridcolor")) {
						// Color keys fall back to the given default only for an empty value;
						// numbers that cannot be parsed give black through verifyclr.
						colors[13] = verifyclr(value, "255,255,255", ","); 
						                                               
					}
					if (key.equals("axiscolor")) {
						colors[14] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("floorcolor")) {
						colors[15] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("outlinecolor")) {
						colors[16] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("labelcolor")) {
						colors[17] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("Ycolor")) {
						colors[18] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("LegendBackground")) {
						colors[20] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("LegendBorder")) {
						colors[21] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("LegendtextColor")) {
						colors[22] = verifyclr(value, "0,0,0", ","); 
					}
					if (key.equals("gridbg")) {
						colors[23] = verifyclr(value, "255,255,255", ","); 
					}
					if (key.equals("BgColor")) {
						bgColor = verifyclr(value, "255,255,255", ","); 
					}
					//texts
					for (loopIndex = 0; loopIndex < 10; loopIndex++) {
						// Each textN value is pipe-separated as text|x,y|font|color, and trailing
						// fields may be left out. "Sales|20,30|Arial,B,14|red" sets texts[0] to
						// Sales, textPos[0] to 20,30, fonts[0] to Arial bold 14 and colors[0] to
						// 255,0,0.
						if (key.equals("text" + (loopIndex + 1)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, "|");
							if (st.hasMoreTokens()) {
								texts[loopIndex] = st.nextToken();
							} else {
								texts[loopIndex] = "";
							}
							if (st.hasMoreTokens()) {
								posText = st.nextToken();
								textPos[loopIndex][0] = 
									verifypos(posText, 0, ",");
								textPos[loopIndex][1] = 
									verifypos(posText, 1, ",");
							}
							if (st.hasMoreTokens()) {
								fonts[loopIndex] = 
									verifyfnt(st.nextToken(), "Courier,N,10", 
											  ",");
							}
							if (st.hasMoreTokens()) {
								colors[loopIndex] = 
									verifyclr(st.nextToken(), "0,0,0", ",");
							}
						}
					}
					// title, xtitle and ytitle use the same layout as textN and fill slots 10, 11
					// and 12.
					if (key.equals("title") & (value != "") & (value != null)) {
						st = new StringTokenizer(value, "|");
						if (st.hasMoreTokens()) {
							texts[10] = st.nextToken();
						} else {
							texts[10] = "";
						}
						if (st.hasMoreTokens()) {
							posText = st.nextToken();
							textPos[10][0] = verifypos(posText, 0, ",");
							textPos[10][1] = verifypos(posText, 1, ",");
						}
						if (st.hasMoreTokens()) {
							fonts[10] = verifyfnt(st.nextToken(), 
												  "Courier,N,10",",");
						}
						if (st.hasMoreTokens()) {
							     colors[10] = verifyclr(st.nextToken(), "0,0,0",
										    ",");
						}
					}
					if (key.equals("xtitle") & (value != "") & (value != null)) {
						st = new StringTokenizer(value, "|");
						if (st.hasMoreTokens()) {
							texts[11] = st.nextToken();
						} else {
							texts[11] = "";
						}
						if (st.hasMoreTokens()) {
							posText = st.nextToken();
							textPos[11][0] = verifypos(posText, 0, ",");
							textPos[11][1] = verifypos(posText, 1, ",");
						}
						if (st.hasMoreTokens()) {
							fonts[11] = verifyfnt(st.nextToken(), 
												  "Courier,N,10",",");
						}
						if (st.hasMoreTokens()) {
							colors[11] = verifyclr(st.nextToken(), "0,0,0",
												   ",");
						}
					}
					if (key.equals("ytitle") & (value != "") & (value != null)) {
						st = new StringTokenizer(value, "|");
						if (st.hasMoreTokens()) {
							texts[12] = st.nextToken();
						} else {
							texts[12] = "";
						}
						if (st.hasMoreTokens()) {
							posText = st.nextToken();
							textPos[12][0] = verifypos(posText, 0, ",");
							textPos[12][1] = verifypos(posText, 1, ",");
						}
						if (st.hasMoreTokens()) {
							fonts[12] = verifyfnt(st.nextToken(), "Courier,N,10",
												  ",");
						}
						if (st.hasMoreTokens()) {
							     colors[12] = verifyclr(st.nextToken(), "0,0,0",
										    ",");
						}
					}
					if (key.equals("legendtitle")) {
						// Taken as written, with no default.
						texts[13] = value;
					}
					if (key.equals("legendposition")) {
						// The value is x,y; a missing second number reuses the first.
						textPos[13][0] = verifypos(value, 0, ",");
						textPos[13][1] = verifypos(value, 1, ",");
					}
					if (key.equals("legendfont")) {
						fonts[15] = verifyfnt(value, "Courier,N,10", ",");
					}
					//prepare images
					for (loopIndex = 0; loopIndex < 10; loopIndex++) {
						// imageN values are comma-separated as url,x,y, so a comma inside the URL
						// splits it. x and y reset to 0 when omitted.
						if (key.equals("image" + (loopIndex + 1)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, ",");
							String url1;
							if (st.hasMoreTokens()) {
								url1 = st.nextToken();
								images[loopIndex] = downloadImage(url1);
							}
							if (st.hasMoreTokens()) {
								imagePos[loopIndex][0] = 
									verifyint(st.nextToken());
							} else {
								imagePos[loopIndex][0] = 0;
							}
							if (st.hasMoreTokens()) {
								imagePos[loopIndex][1] = 
									verifyint(st.nextToken());
							} else {
								imagePos[loopIndex][1] = 0;
							}
						}
					}
					//prepare trend lines
					for (loopIndex = 0; loopIndex < 10; loopIndex++) {
						// trendN layout is color|int|int|double|double|text|font, filling
						// trendInts[N-1][1..2] and trendDoubles[N-1][0..1]; omitted fields keep
						// their previous values.
						if (key.equals("trend" + (loopIndex + 1)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, "|");
							if (st.hasMoreTokens()) {
								trendColors[loopIndex] = 
									verifyclr(st.nextToken(), "0,0,0", ",");
							}
							if (st.hasMoreTokens()) {
								trendInts[loopIndex][1] = 
									verifyint(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendInts[loopIndex][2] = 
									verifyint(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendDoubles[loopIndex][0] = 
									verifydbl(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendDoubles[loopIndex][1] = 
									verifydbl(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendTexts[loopIndex] = st.nextToken();
							}
							if (st.hasMoreTokens()) {
								trendFonts[loopIndex] = 
									verifyfnt(st.nextToken(), "Arial,N,10", 
											  ",");
							}
						}
					}
					// targetN maps to slot N+9, so target3 goes to slot 12. The layout is
					// color|int|int|int|double|text|font.
					for (loopIndex = 10; loopIndex < 20; loopIndex++) {
						if (key.equals("target" + (loopIndex - 9)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, "|"); 
							if (st.hasMoreTokens()) {
								trendColors[loopIndex] = 
									verifyclr(st.nextToken(), "0,0,0", ",");
							}
							if (st.hasMoreTokens()) {
								trendInts[loopIndex][0] = 
									verifyint(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendInts[loopIndex][1] = 
									verifyint(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendInts[loopIndex][2] = 
									verifyint(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendDoubles[loopIndex][0] = 
									verifydbl(st.nextToken());
							}
							if (st.hasMoreTokens()) {
								trendTexts[loopIndex] = st.nextToken();
							}
							if (st.hasMoreTokens()) {
								trendFonts[loopIndex] = 
									verifyfnt(st.nextToken(), "Arial,N,10", ",");
							}
						}
					}
				}
			}
			// Copied after the scan, so a BgColor key anywhere in the file is reflected.
			colors[19] = bgColor;
			// Allocated between the passes because the sizes come from nPoints and nSeries read in
			// the first pass; key order in the file therefore does not matter.
			labels = new String[settings[0]];
			labelValues = new int[settings[0]];
			seriesStyle = new int[settings[3]][2];
			seriesFlag = new boolean[settings[3]];
			seriesColors = new Color[settings[3]];
			seriesNames = new String[settings[3]];
			for (loopIndex = 0; loopIndex < settings[3]; loopIndex++) {
				seriesStyle[loopIndex][0] = 0;
				seriesStyle[loopIndex][1] = 0;
				seriesFlag[loopIndex] = false;
				seriesColors[loopIndex] = new Color(0, 0, 0); //-- black
				seriesNames[loopIndex] = "";
			}
			for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
				labels[loopIndex] = "";
				labelValues[loopIndex] = 0;
			}
			// The second pass handles only labelN and seriesN keys, for N up to the counts just
			// read; entries with higher N are ignored.
			for (Enumeration e = lines.elements(); e.hasMoreElements();) { 
				line = (String) e.nextElement();
				if (!line.startsWith("<!-")) {
					secondIndex = line.indexOf(": ");
					if (secondIndex > 0) {
						key = line.substring(0, secondIndex).trim();
						value = line.substring(secondIndex + 1).trim();
					} else {
						key = " ";
						value = " ";
					}
					for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
						// labelN layout is text|value; "Q1|100" sets labels[N-1] to Q1 and
						// labelValues[N-1] to 100.
						if (key.equals("label" + (loopIndex + 1)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, "|");
							if (st.hasMoreTokens()) {
								labels[loopIndex] = verifystr(st.nextToken(),
															  ""); 
							}
							if (st.hasMoreTokens()) {
								labelValues[loopIndex] = 
									verifyint(st.nextToken());
							}
						}
					}
					for (loopIndex = 0; loopIndex < settings[3]; loopIndex++) {
						// seriesN layout is color|style0|style1|flag|name. A present entry resets
						// the name and gives omitted fields 0, false and grey.
						if (key.equals("series" + (loopIndex + 1)) & 
								(value != "") & (value != null)) {
							st = new StringTokenizer(value, "|");
							Color tempColor = new Color(125, 125, 125); 
							                                           
							seriesNames[loopIndex] = "";
							if (st.hasMoreTokens()) {
								tempColor = verifyclr(st.nextToken(), 
													  "125,125,125", ","); 
							}
							if (st.hasMoreTokens()) {
								seriesStyle[loopIndex][0] =
									verifyint(st.nextToken());
							} else {
								seriesStyle[loopIndex][0] = 0;
							}
							if (st.hasMoreTokens()) {
								seriesStyle[loopIndex][1] =
									verifyint(st.nextToken());
							} else {
								seriesStyle[loopIndex][1] = 0;
							}
							if (st.hasMoreTokens()) {
								seriesFlag[loopIndex] = 
									verifybool(st.nextToken(), "false");
							} else {
								seriesFlag[loopIndex] = false; 
							}
							if (st.hasMoreTokens()) {
								seriesNames[loopIndex] =
									verifystr(st.nextToken(), ""); 
							}
							seriesColors[loopIndex] = tempColor;
						}
					}
				}
			}
		} catch (IOException e) {
			// Read errors are only logged; whatever was applied before the failure stays.
			System.out.println("IO Error:" + e.getMessage());
		}
	}

	/**loads the chart properties from the applets params*/
	private void loadParams() {
		// Parameter mode reads the same keys as the file. An absent parameter gives false, 0, or
		// the default listed in the call.
		flags[0] = verifybool(getParameter("3D"), "false");
		flags[1] = verifybool(getParameter("grid"), "false");
		flags[2] = verifybool(getParameter("axis"), "false");
		flags[3] = verifybool(getParameter("ylabels"), "false");
		flags[4] = verifybool(getParameter("outline"), "false");
		flags[5] = verifybool(getParameter("legend"), "false");
		flags[6] = verifybool(getParameter("autoscale"), "false");
		settings[0] = verifyint(getParameter("nPoints"));
		settings[1] = verifyint(getParameter("nRows"));
		settings[2] = verifyint(getParameter("vSpace"));
		settings[3] = verifyint(getParameter("nSeries"));
		settings[4] = verifyint(getParameter("hSpace"));
		settings[5] = verifyint(getParameter("gridxpos"));
		settings[6] = verifyint(getParameter("gridypos"));
		settings[7] = verifyint(getParameter("depth3D"));
		settings[8] = verifyint(getParameter("ndecplaces"));
		settings[9] = verifyint(getParameter("labelOrientation"));
		settings[10] = verifyint(getParameter("labelsY"));
		settings[11] = verifyint(getParameter("gridstyle"));
		labelPre = verifystr(getParameter("labelsYpre"), "");
		labelPost = verifystr(getParameter("labelsYpost"), "");
		//prepare images
		line = getParameter("BackgroundImage");
		if (line != null) {
			images[10] = downloadImage(line);
		}
		line = getParameter("GridBackgroundImage");
		if (line != null) {
			images[11] = downloadImage(line);
		}
		scale = verifydbl(getParameter("chartScale"));
		startY = verifydbl(getParameter("chartStartY"));
		//prepare fonts
		fonts[13] = verifyfnt(getParameter("yFont"), "Arial,N,12", ",");
		fonts[14] = verifyfnt(getParameter("xFont"), "Arial,N,12", ",");
		// Here colors[19] copies BgColor at once, and gridbg defaults to white rather than to the
		// startup color.
		bgColor = verifyclr(getParameter("BgColor"), "255,255,255", ",");
		//prepare colours
		colors[13] = verifyclr(getParameter("gridcolor"), "255,255,255", ",");
		colors[14] = verifyclr(getParameter("axiscolor"), "255,255,255", ",");
		colors[15] = verifyclr(getParameter("floorcolor"), "255,255,255", ",");
		colors[16] = verifyclr(getParameter("outlinecolor"), "255,255,255", ",");
		colors[17] = verifyclr(getParameter("labelcolor"), "255,255,255", ",");
		colors[18] = verifyclr(getParameter("Ycolor"), "255,255,255", ",");
		colors[19] = bgColor;
		colors[20] = 
			verifyclr(getParameter("LegendBackground"), "255,255,255", ",");
		colors[21] = 
			verifyclr(getParameter("LegendBorder"), "255,255,255", ",");
		colors[22] = verifyclr(getParameter("LegendtextColor"), "0,0,0", ",");
		colors[23] = verifyclr(getParameter("gridbg"), "255,255,255", ",");
		labels = new String[settings[0]];
		labelValues = new int[settings[0]];
		// Each labelN parameter uses the file layout text|value; an absent one leaves an empty
		// label and 0.
		for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
			labels[loopIndex] = "";
			labelValues[loopIndex] = 0;
			line = getParameter("label" + (loopIndex + 1));
			if ((line != "") & (line != null)) {
				st = new StringTokenizer(line, "|");
				if (st.hasMoreTokens()) {
					labels[loopIndex] = verifystr(st.nextToken(), "");
				} else {
					labels[loopIndex] = "";	
				}
				if (st.hasMoreTokens()) {
					labelValues[loopIndex] = verifyint(st.nextToken());
				} else {
					labelValues[loopIndex] = 0;		
				}
			}
		}
		// One loop covers text1..text10 and then title, xtitle and ytitle as slots 0-12, each
		// parsed as text|x,y|font|color.
		for (loopIndex = 0; loopIndex < 13; loopIndex++) {
			if (loopIndex < 10) {
				line = getParameter("text" + (loopIndex + 1));
			}
			if (loopIndex == 10) {
				line = getParameter("title");
			}
			if (loopIndex == 11) {
				line = getParameter("xtitle");
			}
			if (loopIndex == 12) {
				line = getParameter("ytitle");
			}
			if ((line != "") & (line != null)) {
				st = new StringTokenizer(line, "|");
				if (st.hasMoreTokens()) {
					texts[loopIndex] = st.nextToken();
				} else {
					texts[loopIndex] = "";		
				}
				if (st.hasMoreTokens()) {
					posText = st.nextToken();
					textPos[loopIndex][0] = verifypos(posText, 0, ",");
					textPos[loopIndex][1] = verifypos(posText, 1, ",");
				}
				if (st.hasMoreTokens()) {
					fonts[loopIndex] = 
						verifyfnt(st.nextToken(), "Courier,N,10", ",");
				}
				if (st.hasMoreTokens()) {
					colors[loopIndex] = 
						verifyclr(st.nextToken(), "0,0,0", ",");
				}
			}
		}
		// Unlike the other texts, this slot becomes null when legendtitle is absent.
		texts[13] = getParameter("legendtitle");
		// A missing legendposition gives 0,0, since verifypos reads null as "0,0".
		textPos[13][0] = verifypos(getParameter("legendposition"), 0, ",");
		textPos[13][1] = verifypos(getParameter("legendposition"), 1, ",");
		fonts[15] = verifyfnt(getParameter("legendfont"), "Courier,N,10" ,",");
		// Same url,x,y layout as the file's imageN keys.
		for (loopIndex = 0; loopIndex < 10; loopIndex++) {
			line = getParameter("image" + (loopIndex + 1));
			if ((line != "") & (line != null)) {
				st = new StringTokenizer(line, ",");
				String url1;
				if (st.hasMoreTokens()) {
					url1 = st.nextToken();
					images[loopIndex] = downloadImage(url1);
				}
				if (st.hasMoreTokens()) {
					imagePos[loopIndex][0] = verifyint(st.nextToken());
				} else {
					imagePos[loopIndex][0] = 0;			
				}
				if (st.hasMoreTokens()) {
					imagePos[loopIndex][1] = verifyint(st.nextToken());
				} else {
					imagePos[loopIndex][1] = 0;			
				}
			}
		}
		// Same trendN layout as in the file; parameters that are absent leave the startUp
		// defaults.
		for (loopIndex = 0; loopIndex < 10; loopIndex++) {
			line = getParameter("trend" + (loopIndex + 1));
			if ((line != "") & (line != null)) {
				st = new StringTokenizer(line, "|");
				if (st.hasMoreTokens()) {
					trendColors[loopIndex] = 
						verifyclr(st.nextToken(), "0,0,0", ",");
				}
				if (st.hasMoreTokens()) {
					trendInts[loopIndex][1] = 
						verifyint(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendInts[loopIndex][2] = 
						verifyint(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendDoubles[loopIndex][0] = 
						verifydbl(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendDoubles[loopIndex][1] = 
						verifydbl(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendTexts[loopIndex] = st.nextToken();
				}
				if (st.hasMoreTokens()) {
					trendFonts[loopIndex] = 
						verifyfnt(st.nextToken(), "Arial,N,10", ",");
				}
			}
		}
		// targetN parameters fill slots 10-19 with the same layout as the file's target keys.
		for (loopIndex = 10; loopIndex < 20; loopIndex++) {
			line = getParameter("target" + (loopIndex - 9));
			if ((line != "") & (line != null)) {
				st = new StringTokenizer(line, "|"); 
				if (st.hasMoreTokens()) {
					trendColors[loopIndex] = 
						verifyclr(st.nextToken(), "0,0,0", ",");
				}
				if (st.hasMoreTokens()) {
					trendInts[loopIndex][0] = 
						verifyint(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendInts[loopIndex][1] = 
						verifyint(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendInts[loopIndex][2] = 
						verifyint(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendDoubles[loopIndex][0] = 
						verifydbl(st.nextToken());
				}
				if (st.hasMoreTokens()) {
					trendTexts[loopIndex] = st.nextToken();
				}
				if (st.hasMoreTokens()) {
					trendFonts[loopIndex] = 
						verifyfnt(st.nextToken(), "Arial,N,10", ",");
				}
			}
		}
		seriesStyle = new int[settings[3]][2];
		seriesFlag = new boolean[settings[3]];
		seriesColors = new Color[settings[3]];
		seriesNames = new String[settings[3]];
		// tempColor is declared outside the loop, so a seriesN parameter with no tokens takes the
		// color parsed for an earlier series, or grey when none has been parsed yet.
		Color tempColor = new Color(125, 125, 125); //-- grey
		for (secondIndex = 0; secondIndex < settings[3]; secondIndex++) {
			line = getParameter("series" + (secondIndex + 1));
			if (line != null) {
				seriesNames[secondIndex] = "";
				st = new StringTokenizer(line, "|");
				if (st.hasMoreTokens()) {
					tempColor = verifyclr(st.nextToken(), "125,125,125", 
							              ","); 
				}
				if (st.hasMoreTokens()) {
					seriesStyle[secondIndex][0] = 
						verifyint(st.nextToken());
				} else {
					seriesStyle[secondIndex][0] = 0;
				}
				if (st.hasMoreTokens()) {
					seriesStyle[secondIndex][1] = 
						verifyint(st.nextToken());
				} else {
					seriesStyle[secondIndex][1] = 0;	
				}
				if (st.hasMoreTokens()) {
					seriesFlag[secondIndex] = 
						verifybool(st.nextToken(), "false");
				} else {
					seriesFlag[secondIndex] = false; 
				}
				if (st.hasMoreTokens()) {
					seriesNames[secondIndex] = verifystr(st.nextToken(), ""); 
				}
				seriesColors[secondIndex] = tempColor;	
			} else  {
				// A series with no parameter is black, with zero styles and no name.
				seriesStyle[secondIndex][0] = 0;
				seriesStyle[secondIndex][1] = 0;
				seriesFlag[secondIndex] = false; 
				seriesColors[secondIndex] = new Color(0, 0, 0); //-- black
				seriesNames[secondIndex] = "";
			}
		}
	}

	/**loads the chart data from the path parameter*/
	private void loadData(final String path) {
		URLConnection uc;
		URL url = null;
		try {
			url = new URL(getCodeBase(), path);
		} catch (MalformedURLException e) {
			System.out.println("Bad URL for File Location : " + path);
		}
		lines = new Vector();
		String key, value;
		// Arrays are sized and defaulted before the URL check, so even a bad path leaves every
		// cell missing, with value 0, link " " and target "_self".
		values = new double[settings[0]][settings[3]];
		missing = new boolean[settings[0]][settings[3]];
		links = new String[settings[0]][settings[3]][2];
		for (secondIndex = 0; secondIndex < settings[3]; secondIndex++) {
			for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
				values[loopIndex][secondIndex] = 0;
				missing[loopIndex][secondIndex] = true;
				links[loopIndex][secondIndex][0] = " ";
				links[loopIndex][secondIndex][1] = "_self";
			}
		}
		if (url == null) {
			return;
		}
		try {
			uc = url.openConnection();
			uc.connect();
			DataInputStream in = new DataInputStream(new BufferedInputStream(
					uc.getInputStream()));
			while ((line = in.readLine()) != null) {
				lines.addElement(line);
			}
			in.close();
			// Each non-comment line is matched against every dataPseriesS key name.
			for (Enumeration e = lines.elements(); e.hasMoreElements();) {
				line = (String) e.nextElement();
				if (!line.startsWith("<!-")) {
					secondIndex = line.indexOf(": ");
					if (secondIndex > 0) {
						key = line.substring(0, secondIndex).trim();
						value = line.substring(secondIndex + 1).trim();
					} else {
						key = " ";
						value = " ";
					}
					// secondIndex, which just held the ": " position, is reset here as the series
					// counter; each line is compared against nPoints × nSeries generated names.
					for (secondIndex = 0; secondIndex < settings[3]; 
					     secondIndex++) {
						for (loopIndex = 0; loopIndex < settings[0]; 
						     loopIndex++) {
							// The value layout is value,link,target. "data3series2:
							// 41.5,page.htm,_blank" sets values[2][1] to 41.5, marks it present
							// and stores page.htm with target _blank. A value with no tokens
							// leaves the cell missing.
							if (key.equals("data" + (loopIndex + 1) + "series" 
							    + (secondIndex + 1)) & (value != "") & 
									(value != null)) {
								st = new StringTokenizer(value, ",");
								if (st.hasMoreTokens()) {
									values[loopIndex][secondIndex] = 
										verifydbl(st.nextToken());
									missing[loopIndex][secondIndex] = false;
								}
								if (st.hasMoreTokens()) {
									links[loopIndex][secondIndex][0] = 
										st.nextToken();
								}
								if (st.hasMoreTokens()) {
									links[loopIndex][secondIndex][1] = 
										st.nextToken();
								}
							}
						}
					}
				}
			}
		} catch (IOException e) {
			System.out.println("IO Error:" + e.getMessage());
		}
	}

	/**loads the chart data from the applet params*/
	private void loadDataParams() {
		// Same defaults and value,link,target layout as loadData, but each cell's dataPseriesS
		// parameter is requested by name.
		values = new double[settings[0]][settings[3]];
		missing = new boolean[settings[0]][settings[3]];
		links = new String[settings[0]][settings[3]][2];
		for (secondIndex = 0; secondIndex < settings[3]; secondIndex++) {
			for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
				values[loopIndex][secondIndex] = 0;
				missing[loopIndex][secondIndex] = true;
				links[loopIndex][secondIndex][0] = " ";
				links[loopIndex][secondIndex][1] = "_self";
			}
		}
		for (secondIndex = 0; secondIndex < settings[3]; secondIndex++) {
			for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
				line = getParameter("data" + (loopIndex + 1) + "series" 
						            + (secondIndex + 1));
				if ((line != "") & (line != null)) {
					st = new StringTokenizer(line, ",");
					if (st.hasMoreTokens()) {
						values[loopIndex][secondIndex] = 
							verifydbl(st.nextToken());
						missing[loopIndex][secondIndex] = false;
					}
					if (st.hasMoreTokens()) {
						links[loopIndex][secondIndex][0] = st.nextToken();
					}
					if (st.hasMoreTokens()) {
						links[loopIndex][secondIndex][1] = st.nextToken();
					}
				}
			}
		}
	}

	/**draws the chart*/
	public final void update(final Graphics g) {
		// Goes straight to paint without clearing first, since paint fills the whole buffer
		// itself.
		paint(g);
	}

	/**draws the chart*/
	public final void paint(final Graphics realg) {
		// The first paint does all loading on the painting thread, using the screen Graphics for
		// the loading message.
		if (!initialized) {
			startUp(realg);
		}
		//draw buffer
		if (buffer == null) {
			// Created once, at the size captured in startUp.
			buffer = createImage(width, height);
		}
		// Each paint rebuilds the entire image (background fill, chart, then banner) before one
		// copy to the screen.
		g = buffer.getGraphics();
		g.setColor(bgColor);
		// The fill covers the whole buffer, so nothing from the previous frame survives; the
		// drawing call that follows receives every loaded array.
		g.fillRect(0, 0, width, height);
		//draw graph
		areagraphs.areagraphs(g, values, missing, hover, labels, 
		labelValues, imagePos, images, startY, scale, 
		seriesColors, seriesStyle, seriesFlag, flags, settings, texts, 
		textPos, fonts, colors, seriesNames, 
		trendColors, trendInts, trendDoubles, trendTexts, trendFonts, 
		labelPre, labelPost, width, height);
		//draw tip
		orderUrl = "http://www.chartvendor.example/area_graph/order.htm";
		// Drawn after the chart so it sits on top at the top-left corner; drawTip also records the
		// rectangle that mousePressed tests for orderUrl.
		drawTip("Area Graph, v4.2 - by Chartvendor.", 
		"http://www.chartvendor.example/area_graph/");
		//draw buffer
		realg.drawImage(buffer, 0, 0, this);
		// Only the buffer's Graphics is disposed here; the screen Graphics belongs to the caller.
		g.dispose();
	}

	/**writes the tip on the chart*/
	public final void drawTip(final String tip1, final String url1) {
		// Measures both strings in Arial 10 and sizes the box to the wider one plus 10. Widths 150
		// and 180 give tipWidth 190: a 190x37 box with text baselines at 12, 23 and 33.
		g.setFont(new Font("Arial", 0, 10));
		FontMetrics fm = g.getFontMetrics();
		tipWidth = fm.stringWidth(tip1);
		if (fm.stringWidth(url1) > tipWidth) {
			tipWidth = fm.stringWidth(url1);
		}
		tipWidth = tipWidth + 10;
		g.setColor(new Color(222, 222, 255)); //-- light blue
		g.fillRect(0, 0, tipWidth, 37);
		g.setColor(new Color(255, 204, 0)); //-- orange
		g.drawRect(0, 0, tipWidth, 37);
		// Stored for mousePressed; the values match the box just drawn.
		linkX0 = 0;
		linkY0 = 0;
		linkX1 = tipWidth;
		linkY1 = 37;
		g.setColor(new Color(0, 0, 175)); //-- blue
		g.drawString(tip1, 5, 12);
		g.drawString("Trial - for licensing please see,", 5, 23);
		g.drawString(url1, 5, 33);
	}

	/**handle ordering*/
	public final void mousePressed(final MouseEvent evt) {
		int mx = evt.getX();
		int my = evt.getY();
		URL mainURL;
		// Strict comparisons exclude the border. With tipWidth 190, a press at x 1-189 and y 1-36
		// opens orderUrl in the top window.
		if ((mx > linkX0) & (mx < linkX1) & (my > linkY0) & (my < linkY1)) {
			try {
				mainURL = new URL(getDocumentBase(), orderUrl); 
				getAppletContext().showDocument(mainURL, "_top");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		//HYPERLINK
		if (initialized) {
			// Every present cell whose box contains the point is handled, with no break after the
			// first hit, so overlapping boxes each open their link.
			for (int loopIndex = 0; loopIndex < settings[0]; loopIndex++) {	
				for (int secondIndex = 0; secondIndex < settings[3]; 
				     secondIndex++) {	
					if (!missing[loopIndex][secondIndex]) {
						// x must lie strictly between left [0] and right [1], and y strictly
						// between top [3] and bottom [2].
						if ((mx > bounds[loopIndex][secondIndex][0]) & 
								(mx < bounds[loopIndex][secondIndex][1]) &
								(my > bounds[loopIndex][secondIndex][3]) & 
								(my < bounds[loopIndex][secondIndex][2])) {
							// Empty or single-space link text, which is the default, means no
							// link.
							if ((links[loopIndex][secondIndex][0] != null) && 
									!links[loopIndex][secondIndex][0].
									equals("") && 
									!links[loopIndex][secondIndex][0].
									equals(" ")) {
								// Target "javascript" (in any case) runs the link text through
								// JSObject. Any Throwable, including an absent plugin class, falls
								// back to opening a "javascript:" URL built from the same text.
								if (links[loopIndex][secondIndex][1].
										toLowerCase().equals("javascript")) {
									try {
										netscape.javascript.JSObject.
											getWindow(this).eval(links[
											loopIndex][secondIndex][0]);
									} catch (Throwable t) {
										try {
											mainURL = new URL(
													getDocumentBase(), 
													"javascript:" + 
													links[loopIndex][
													secondIndex][0]);
											getAppletContext().showDocument(
											mainURL);
										} catch (MalformedURLException e1) {
											e1.printStackTrace();
										}
									}
								} else {
									// Other targets open the link, resolved against the document
									// base, in the named window.
									try {
										mainURL = new URL(getDocumentBase(), 
												links[loopIndex][secondIndex][0]);
										getAppletContext().showDocument(
												mainURL, 
												links[loopIndex][secondIndex][1]);
									} catch (MalformedURLException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		}
		//HYPERLINK
		mainURL = null;
		// Repaints synchronously through a fresh screen Graphics rather than repaint(), so the
		// result shows before the handler returns.
		Graphics screen = getGraphics();
		paint(screen);
		screen.dispose();
	}

	/**mouseReleased event handler*/
	public final void mouseReleased(final MouseEvent evt) {}

	/**mouseEntered event handler*/
	public final void mouseEntered(final MouseEvent evt) {}

	/**mouseExited event handler*/
	public final void mouseExited(final MouseEvent evt) {}

	/**mouseDragged event handler*/
	public final void mouseDragged(final MouseEvent evt) {}

	/**mouseClicked event handler*/
	public final void mouseClicked(final MouseEvent evt) {}

	/**show popup values*/
	public final void mouseMoved(final MouseEvent evt) {
		int mx = evt.getX();
		int my = evt.getY();
		// For each present cell, hover becomes true inside its box and false outside; missing
		// cells keep their flag.
		if (initialized) {
			for (int loopIndex = 0; loopIndex < settings[0]; loopIndex++) {	
				for (int secondIndex = 0; secondIndex < settings[3]; 
				     secondIndex++) {	
					if (!missing[loopIndex][secondIndex]) {
						if ((mx > bounds[loopIndex][secondIndex][0]) & 
								(mx < bounds[loopIndex][secondIndex][1]) &
								(my > bounds[loopIndex][secondIndex][3]) & 
								(my < bounds[loopIndex][secondIndex][2])) {
							hover[loopIndex][secondIndex] = true;
						} else { 
							hover[loopIndex][secondIndex] = false;
						}
					}
				}
			}
		}
		// Redraws the whole chart on every move, whether or not any hover flag changed.
		Graphics screen = getGraphics();
		paint(screen);
		screen.dispose();
	}

	/**downloads an image and preps it for use*/
	public final Image downloadImage(final String url) {
		// Loads relative to the code base and blocks on a MediaTracker until loading ends, showing
		// progress in the status bar.
		MediaTracker tracker = new MediaTracker(this);
		Image tempImage = getImage(getCodeBase(), url);
		tracker.addImage(tempImage, 0);
		try {
			showStatus("Loading Image..." + url);
			tracker.waitForID(0);
			showStatus("");
		} catch (InterruptedException e) {
			// An interrupted wait returns a blank image the size of the applet instead of null.
			return createImage(size().width, size().height);
		}
		// The pixels are copied out and rebuilt through MemoryImageSource, so the returned image
		// is backed by an in-memory array that already holds every pixel.
		int w = tempImage.getWidth(this);
		int h = tempImage.getHeight(this);
		pixels = new int[w * h];
		PixelGrabber pixelgrabber = new PixelGrabber(tempImage, 0, 0, w, h, 
													 pixels, 0, w);
		try {
			pixelgrabber.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("interrupted waiting for pixels!:" + url);
			showStatus("Image loading error:" + url);
			return createImage(size().width, size().height);
		}
		// ABORT in the grabber status means the pixel fetch failed; the same blank fallback is
		// returned.
		if ((pixelgrabber.status() & ImageObserver.ABORT) != 0) {
			System.err.println("image fetch aborted or errored:" + url);
			showStatus("Image loading error:" + url);
			return createImage(size().width, size().height);
		}
		tempImage = createImage(new MemoryImageSource(w, h, pixels, 0, w));
		loadCount = 0;
		return tempImage;
	}

	/**computes the mouseover boundaries*/
	public final void computeBounds(final int nPoints, final int nSeries, 
			final int vSpc, final int hSpc, final int gridYpos, 
			final int gridXpos, double scale1, double startY1) {
		// Boxes follow stacked values. For each point, rowPos starts at the baseline gridYpos +
		// vSpc * startY1 / scale1, and each present series moves it up by vSpc * value / scale1.
		// With gridYpos 300, vSpc 30, scale1 10, startY1 0 and values 20 then 15, series 0 sits at
		// 240 and series 1 at 195.
		int rowPos = gridYpos;
		for (int loopIndex = 0; loopIndex < nPoints; loopIndex++) {	
			for (int secondIndex = 0; secondIndex < nSeries; secondIndex++) {	
				// Every box starts at -1, so no point can fall inside a missing cell's box, since
				// x > -1 and x < -1 cannot both hold.
				bounds[loopIndex][secondIndex][0] = -1;
				bounds[loopIndex][secondIndex][1] = -1;
				bounds[loopIndex][secondIndex][2] = -1;
				bounds[loopIndex][secondIndex][3] = -1;
				if (secondIndex == 0) {
					rowPos = gridYpos + (int)Math.round(vSpc * startY1 / scale1);
				}
				// A missing cell leaves rowPos unchanged, so the next series stacks directly on
				// the previous present one.
				if (!missing[loopIndex][secondIndex]) {	
					rowPos = rowPos - (int)Math.round(vSpc * values
							[loopIndex][secondIndex] / scale1);
					// Columns are hSpc apart starting at gridXpos; gridXpos 50 and hSpc 40 put
					// point 2 at x 130.
					int xpos = gridXpos + loopIndex * hSpc;
					// The box side is seriesStyle[s][1], split around the point so odd sizes stay
					// exact: size 5 gives left xpos - 2, right xpos + 3, top rowPos - 2 and bottom
					// rowPos + 3.
					bounds[loopIndex][secondIndex][0] = 
						xpos - seriesStyle[secondIndex][1] / 2;
					bounds[loopIndex][secondIndex][1] = 
						xpos + seriesStyle[secondIndex][1] - 
						seriesStyle[secondIndex][1] / 2;
					bounds[loopIndex][secondIndex][2] = 
						rowPos + seriesStyle[secondIndex][1] - 
						seriesStyle[secondIndex][1] / 2;
					bounds[loopIndex][secondIndex][3] = rowPos - 
						seriesStyle[secondIndex][1] / 2;
					hover[loopIndex][secondIndex] = false;
				}
			}
		}
	}
	
	/**sets the scale automatically from the data*/
	public final void autoScale() {
		int rows = settings[1] * settings[2];
		double max = 0.0;
		double min = 0.0;
		double total = 0.0;
		// Sums each point's values across all series, since the series stack, and keeps the
		// largest total; max starts at 0, so it never drops below 0.
		for (loopIndex = 0; loopIndex < settings[0]; loopIndex++) {
			total = 0.0;
			for (secondIndex = 0; secondIndex < settings[3]; secondIndex++) {
				total += values[loopIndex][secondIndex];
			}
			if (total > max) {max = total;}
			if (total < min) {min = total;}
		}
		startY = 0.0;
		// scale becomes the largest stack divided by nRows, then is reduced to a simple step
		// below.
		scale = max / settings[1];
		// The scale is written with six decimals and scanned character by character. Characters up
		// to and including the first non-zero digit are kept, each later non-zero digit becomes 0,
		// and truncated records that something was dropped.
		String num = formatNumber(scale, 6, "");
		int numLen = num.length();
		String scaleNew = "";
		boolean firstNum = false;
		boolean truncated = false;
		for (loopIndex = 0; loopIndex < numLen; loopIndex++) {
			if (firstNum) {
				if (num.substring(loopIndex, loopIndex + 1).equals("1") | 
						(num.substring(loopIndex, loopIndex + 1).equals("2")) 
						| num.substring(loopIndex, loopIndex + 1).equals("3")
						| 
						(num.substring(loopIndex, loopIndex + 1).equals("4")) | 
						num.substring(loopIndex, loopIndex + 1).equals("5") | 
						num.substring(loopIndex, loopIndex + 1).equals("6") | 
						num.substring(loopIndex, loopIndex + 1).equals("7") | 
						num.substring(loopIndex, loopIndex + 1).equals("8") | 
						num.substring(loopIndex, loopIndex + 1).equals("9")) {
					scaleNew = scaleNew + "0";
					truncated = true;
				} else {
					scaleNew = scaleNew + num.substring(loopIndex, 
														loopIndex + 1);
				}
			} else {
				scaleNew = scaleNew + num.substring(loopIndex, loopIndex + 1);
			}
			if (num.substring(loopIndex, loopIndex + 1).equals("1") | 
					(num.substring(loopIndex, loopIndex + 1).equals("2")) | 
					num.substring(loopIndex, loopIndex + 1).equals("3") | 
					(num.substring(loopIndex, loopIndex + 1).equals("4")) | 
					num.substring(loopIndex, loopIndex + 1).equals("5") | 
					num.substring(loopIndex, loopIndex + 1).equals("6") | 
					num.substring(loopIndex, loopIndex + 1).equals("7") | 
					num.substring(loopIndex, loopIndex + 1).equals("8") | 
					num.substring(loopIndex, loopIndex + 1).equals("9")) {
				firstNum = true;
			}
		}
		scale = verifydbl(scaleNew);
		// Doubling after truncation keeps nRows steps at or above the maximum. Max 437 and nRows 5
		// give 87.4, formatted as 87.400000 and cut to 80.000000, so scale is 160 and the axis
		// reaches 800; an exact 50.000000 stays 50.
		if (truncated) {
			scale = scale * 2;
		}
	}

	/**amounts formatting*/
	public static final String formatNumber(final double num, 
			final int decPlaces, final String useComma) {
		// Negative decPlaces count as 0. With no decimals and a magnitude under 1000, no grouping
		// is needed, so the rounded value is returned directly.
		int decplaces = Math.max(0, decPlaces);
		if ((decplaces == 0) & (num < 1000) & (num > -1000)) {
			return (Math.round(num)) + "";
		}
		// Rounds to decplaces digits as a long, then builds the fraction from value2, which adds
		// factor so leading zeros survive and then drops the leading 1. For 1234.5 with 2 places,
		// value1 is 123450 and value2 is 150, giving .50.
		long factor = (long)Math.pow(10, decplaces);
		long value1 = Math.round(num * factor);
		long value2 = Math.abs(value1) % factor + factor;
		String decimalpart ="";
		if (decplaces > 0) {
			decimalpart = "." + ((value2 + "").substring(1));
		}
		value1 /= factor;
		// A zero integer part is written out, with a minus when num is negative, so -0.25 becomes
		// -0.25.
		if (value1 == 0) {
			if (num < 0) {
				decimalpart = "-0" + decimalpart;
			} else {
				decimalpart = "0" + decimalpart;
			}
			return decimalpart;
		} else {
			if (value1 > 0) {
				// Groups of three digits are peeled off from the right with useComma between them.
				// Full groups are zero-padded by the same +1000 trick, but the leading group is
				// not; 1234.50 gives ,234 then 1, producing 1,234.50, and 1005 gives 1,005.
				while (value1 >= 1) {
					value2 = (value1 % 1000) + 1000;
					if ((value2 >= 1000) & (value1 >= 1000)) {
						decimalpart =
							useComma + (value2 + "").substring(1) + 
							decimalpart;
					} else {
						decimalpart = (value1 % 1000) + decimalpart;
					}
					value1 /= 1000;
				}
			} else { 
				if (value1 < 0) {
					// The negative branch mirrors this with -1000 and drops two characters ("-1")
					// from each padded group, so -1234.5 becomes -1,234.50.
					while (value1 <= -1) {
						value2 = (value1 % 1000) - 1000;
						if ((value2 <= -1000) & (value1 <= -1000)) {
							decimalpart =
								useComma + (value2 + "").substring(2) +
								decimalpart;
						} else {
							decimalpart = (value1 % 1000) + decimalpart;
						}
					value1 /= 1000;
					}
				}
			}
		}
		return decimalpart;
	}

	/**verifies a colour*/
	public static final Color verifyclr(final String line, final String def, 
			final String sep) {
		int red = 0;
		int green = 0;
		int blue = 0;
		int val1 = 0;
		String line1 = line;
		// Null or empty input is replaced by def before parsing.
		if (line1 == null) {line1 = def;}
		if ("".equals(line1)) {line1 = def;}
		try {
			line1 = line1.trim();
		} catch (Exception e) {
			line1 = "0" + sep + "0" + sep + "0";
		}
		String temp =  verifystr(line1, def);
		Color tempColor = new Color(0, 0, 0); //-- Black
		// Parses up to three separated integers as red, green and blue, taking absolute values;
		// missing components are 0, so "200" gives 200,0,0. A non-integer token, or a component
		// above 255 that the Color constructor rejects, yields black.
		StringTokenizer st = new StringTokenizer(temp, sep);
		try {
			if (st.hasMoreTokens()) {
				val1 = Integer.parseInt(st.nextToken());
				red = Math.abs(val1);
			}
			if (st.hasMoreTokens()) {
				val1 = Integer.parseInt(st.nextToken());
				green = Math.abs(val1);
			}
			if (st.hasMoreTokens()) {
				val1 = Integer.parseInt(st.nextToken());
				blue = Math.abs(val1);
			}
			tempColor = new Color(red, green, blue);
		} catch (Exception e) {
			tempColor = new Color(0, 0, 0); //-- Black
		}
		// The #RRGGBB form is checked after the numeric attempt, which fails on it and leaves
		// black, and replaces that result; #FF8000 gives 255,128,0.
		if (temp.startsWith("#")) {
			int r = hexToInt(temp.substring(1, 3));
			int g = hexToInt(temp.substring(3, 5));
			int b = hexToInt(temp.substring(5, 7));
			tempColor = new Color(r, g, b);
		}
		// Named colors are matched case-insensitively against the whole trimmed text and override
		// any earlier result; an unknown name stays black.
		if (temp.equalsIgnoreCase("red")) { 
			tempColor = new Color(255, 0, 0);
		}
		if (temp.equalsIgnoreCase("light red")) {  
			tempColor = new Color(255, 75, 75);
		}
		if (temp.equalsIgnoreCase("dark red")) { 
			tempColor = new Color(100, 0, 0);
		}
		if (temp.equalsIgnoreCase("green")) {  
			tempColor = new Color(0, 255, 0);
		}
		if (temp.equalsIgnoreCase("light green")) { 
			tempColor = new Color(75, 255, 75);
		}
		if (temp.equalsIgnoreCase("dark green")) {  
			tempColor = new Color(0, 100, 0);
		}
		if (temp.equalsIgnoreCase("blue")) {  
			tempColor = new Color(0, 0, 255);
		}
		if (temp.equalsIgnoreCase("light blue")) {  
			tempColor = new Color(75, 75, 255);
		}
		if (temp.equalsIgnoreCase("dark blue")) { 
			tempColor = new Color(0, 0, 100);
		}
		if (temp.equalsIgnoreCase("orange")) {  
			tempColor = new Color(255, 128, 0);
		}
		if (temp.equalsIgnoreCase("light orange")) { 
			tempColor = new Color(255, 175, 100);
		}
		if (temp.equalsIgnoreCase("dark orange")) {  
			tempColor = new Color(208, 104, 0);
		}
		if (temp.equalsIgnoreCase("yellow")) {  
			tempColor = new Color(255, 255, 0);
		}
		if (temp.equalsIgnoreCase("light yellow")) { 
			tempColor = new Color(255, 255, 100);
		}
		if (temp.equalsIgnoreCase("dark yellow")) {  
			tempColor = new Color(200, 200, 0);
		}
		if (temp.equalsIgnoreCase("pink")) {  
			tempColor = new Color(255, 128, 128);
		}
		if (temp.equalsIgnoreCase("light pink")) { 
			tempColor = new Color(255, 172, 172);
		}
		if (temp.equalsIgnoreCase("dark pink")) {  
			tempColor = new Color(255, 77, 77);
		}
		if (temp.equalsIgnoreCase("purple")) { 
			tempColor = new Color(255, 0, 255);
		}
		if (temp.equalsIgnoreCase("light purple")) {  
			tempColor = new Color(255, 100, 255);
		}
		if (temp.equalsIgnoreCase("dark purple")) {  
			tempColor = new Color(140, 0, 140);
		}
		if (temp.equalsIgnoreCase("grey")) {  
			tempColor = new Color(127, 127, 127);
		}
		if (temp.equalsIgnoreCase("light grey")) { 
			tempColor = new Color(200, 200, 200);
		}
		if (temp.equalsIgnoreCase("dark grey")) {  
			tempColor = new Color(50, 50, 50);
		}
		if (temp.equalsIgnoreCase("black")) {  
			tempColor = new Color(0, 0, 0);
		}
		if (temp.equalsIgnoreCase("white")) {  
			tempColor = new Color(255, 255, 255);
		}
		return tempColor;
	}

	/**converts hex to integer*/
	public static final int hexToInt(final String hexStr) {
		// Reads exactly the first two characters as hex digits in either case. An unrecognized
		// character counts as 0, and null or shorter input is treated as "00". "c8" gives 12 * 16
		// + 8 = 200.
		String tempEdited;
		int result = 0;
		try {
			tempEdited = hexStr.trim();
		} catch (Exception e) {
			tempEdited = "00";
		}
		if (tempEdited.length() < 2) {tempEdited = "00";}
		int highreturn = 0;
		int lowreturn = 0;
		if (tempEdited.substring(0, 1).equalsIgnoreCase("0")) {highreturn = 0;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("1")) {highreturn = 1;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("2")) {highreturn = 2;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("3")) {highreturn = 3;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("4")) {highreturn = 4;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("5")) {highreturn = 5;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("6")) {highreturn = 6;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("7")) {highreturn = 7;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("8")) {highreturn = 8;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("9")) {highreturn = 9;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("A")) {highreturn = 10;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("B")) {highreturn = 11;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("C")) {highreturn = 12;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("D")) {highreturn = 13;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("E")) {highreturn = 14;}
		if (tempEdited.substring(0, 1).equalsIgnoreCase("F")) {highreturn = 15;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("0")) {lowreturn = 0;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("1")) {lowreturn = 1;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("2")) {lowreturn = 2;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("3")) {lowreturn = 3;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("4")) {lowreturn = 4;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("5")) {lowreturn = 5;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("6")) {lowreturn = 6;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("7")) {lowreturn = 7;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("8")) {lowreturn = 8;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("9")) {lowreturn = 9;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("A")) {lowreturn = 10;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("B")) {lowreturn = 11;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("C")) {lowreturn = 12;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("D")) {lowreturn = 13;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("E")) {lowreturn = 14;}
		if (tempEdited.substring(1, 2).equalsIgnoreCase("F")) {lowreturn = 15;}
		result = (highreturn * 16) + lowreturn;
		return result;
	}

	/**verifies a number given as an x,y point*/
	public static final int verifypos(final String value, final int pos, 
			final String sep) {
		// Returns the first number for pos 0 and the second for any positive pos, falling back to
		// the first when there is no second; "20,30" gives 20 and 30, and "20" gives 20 for both.
		// Results are made non-negative, null reads as "0,0" and a non-integer token gives 0.
		String value1 = value;
		int result = 0;
		String temp;
		try {
			temp = value1.trim();
		} catch (Exception e) {
			temp = "0,0";
		}
		StringTokenizer st = new StringTokenizer(temp, sep);
		try {
			if (st.hasMoreTokens()) {
				value1 = st.nextToken();
				result = Integer.parseInt(value1);
				result = Math.abs(result);
			}
			if (pos > 0) {
				if (st.hasMoreTokens()) {
					value1 = st.nextToken();
					result = Integer.parseInt(value1);
					result = Math.abs(result);
				}
			}	
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**verifies a string*/
	public static final String verifystr(final String value, final String def) {
		String result;
		// Only null and the empty string trigger the default; whitespace-only values are returned
		// unchanged.
		if ((value == null) || (value.equals(""))) {
			result = def;
		} else {
			result = value;
		}
		return result;
	}

	/**verifies a boolean*/
	public static final boolean verifybool(final String value, 
			final String def) {
		String value1 = value;
		boolean result = false;
		// True exactly when the first character, lowercased, is t, so "True", "t" and "yes" give
		// true, true and false. Null or empty input uses def.
		if (value1 == null) {value1 = def;}
		if (value1.length() < 1) {value1 = def;}
		value1 = value1.toLowerCase();
		if (value1.substring(0, 1).equals("t")) {
			result = true;
		}
		return result;
	}

	/**verifies an integer*/
	public static final int verifyint(final String value) {
		String tempEdited;
		int result = 0;
		// Null reads as "0", and anything Integer.parseInt rejects after trimming, such as "12.5"
		// or an empty string, gives 0.
		try {
			tempEdited = value.trim();
		} catch (Exception e) {
			tempEdited = "0";
		}
		try {
			result = Integer.parseInt(tempEdited);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**verifies a font*/
	public static final Font verifyfnt(final String line, final String def, 
			final String sep) {
		int style = 0;
		int size = 12;
		String tempEdited;
		String name = "Courier";
		String type = "N";
		// Parses name,style,size, where style B, I, BI or IB in any case picks bold, italic or
		// both and anything else gives plain; "Arial,b,14" gives Arial bold 14. A missing size is
		// 12, null or empty input uses def, and a non-integer size falls back to Courier plain 12.
		try {
			tempEdited = line.trim();
		} catch (Exception e) {
			tempEdited = "";
		}
		String temp = verifystr(tempEdited, def);
		StringTokenizer st = new StringTokenizer(temp, sep);
		Font fn;
		try {
			if (st.hasMoreTokens()) {
				name = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				type = st.nextToken();
				type = type.toUpperCase();
			}
			if (st.hasMoreTokens()) {
				size = Integer.parseInt(st.nextToken());
			}
			if (type.equals("B")) {
				fn = new Font(name, Font.BOLD, size);
			} else if (type.equals("I")) {
				fn = new Font(name, Font.ITALIC, size);
			} else {
				if (type.equals("BI") | type.equals("IB")) {
					fn = new Font(name, Font.BOLD | Font.ITALIC, size);	
				} else {
				fn = new Font(name, Font.PLAIN, size);
				}
			}
		} catch (Exception e) {
			fn = new Font("Courier", Font.PLAIN, 12);
		}
		return fn;
	}

	/**verifies a double*/
	public static final double verifydbl(final String line) {
		double result;
		String tempEdited;
		// Null reads as "0.0", and text that Double.valueOf rejects, such as "1,5", gives 0.0.
		try {
			tempEdited = line.trim();
		} catch (Exception e) {
			tempEdited = "0.0";
		}
		try {
			result = Double.valueOf(tempEdited).floatValue();
		} catch (Exception e) {
			result = 0.0;
		}
		return result;
	}

}
