/*
 * Stand-in for the applet's host: a browser's Java plug-in or the JDK's old applet viewer, neither
 * of which runs on this JDK. It reads a page's first <applet> tag and its <param> tags, starts the
 * applet in a window of the tag's size, and prints the requests that a browser would carry out
 * (showDocument, showStatus) to standard output.
 *
 * java AppletViewer page.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer implements AppletStub, AppletContext {
	private static final Pattern TAG = Pattern.compile(
			"<(applet|param)\\b([^>]*)>|</applet>", Pattern.CASE_INSENSITIVE);
	private static final Pattern ATTRIBUTE = Pattern.compile(
			"(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
	private static boolean javascriptUrls = false;

	private final URL page;
	private final Map<String, String> params = new HashMap<String, String>();
	private final Frame frame = new Frame();
	private Applet applet;
	private boolean active = false;

	private AppletViewer(final URL page) {
		this.page = page;
	}

	/**starts the page given as the argument*/
	public static void main(final String[] args) throws Exception {
		start(new File(args[0]).toURI().toURL());
	}

	/**creates the page's applet, starts it in a window and returns it*/
	public static Applet start(final URL page) throws Exception {
		allowJavascriptUrls();
		AppletViewer viewer = new AppletViewer(page);
		Map<String, String> tag = null;
		String html = new String(Files.readAllBytes(new File(page.toURI()).toPath()), "UTF-8");
		Matcher m = TAG.matcher(html);
		while (m.find() && (m.group(1) != null)) {
			Map<String, String> attributes = attributes(m.group(2));
			if (m.group(1).equalsIgnoreCase("applet")) {
				if (tag != null) {
					break;
				}
				tag = attributes;
			} else if ((tag != null) && attributes.containsKey("name")) {
				viewer.params.put(attributes.get("name").toLowerCase(), 
						attributes.get("value"));
			}
		}
		String code = tag.get("code").replaceFirst("\\.class$", "");
		viewer.applet = (Applet) Class.forName(code).newInstance();
		viewer.applet.setStub(viewer);
		viewer.frame.setTitle(code);
		viewer.frame.add(viewer.applet);
		viewer.frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(final WindowEvent e) {
				System.exit(0);
			}
		});
		viewer.appletResize(Integer.parseInt(tag.get("width")), 
				Integer.parseInt(tag.get("height")));
		viewer.applet.init();
		viewer.active = true;
		viewer.applet.start();
		viewer.frame.setVisible(true);
		return viewer.applet;
	}

	/**a tag's attributes, by lower-case name*/
	private static Map<String, String> attributes(final String text) {
		Map<String, String> result = new HashMap<String, String>();
		Matcher m = ATTRIBUTE.matcher(text);
		while (m.find()) {
			String value = m.group(2) != null ? m.group(2) 
					: m.group(3) != null ? m.group(3) : m.group(4);
			result.put(m.group(1).toLowerCase(), value);
		}
		return result;
	}

	/**lets javascript: URLs be made, as the plug-in did; once per JVM*/
	private static synchronized void allowJavascriptUrls() {
		if (javascriptUrls) {
			return;
		}
		URL.setURLStreamHandlerFactory(protocol -> !"javascript".equals(protocol) ? null 
				: new URLStreamHandler() {
			protected URLConnection openConnection(final URL u) throws IOException {
				throw new IOException("a javascript: URL runs in a page: " + u);
			}
		});
		javascriptUrls = true;
	}

	// AppletStub

	public boolean isActive() {
		return active;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		try {
			return new URL(page, ".");
		} catch (MalformedURLException e) {
			return page;
		}
	}

	public String getParameter(final String name) {
		return params.get(name.toLowerCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(final int width, final int height) {
		applet.setPreferredSize(new Dimension(width, height));
		frame.pack();
	}

	// AppletContext

	public Image getImage(final URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public void showDocument(final URL url) {
		System.out.println("showDocument " + url);
	}

	public void showDocument(final URL url, final String target) {
		System.out.println("showDocument " + url + " " + target);
	}

	public void showStatus(final String status) {
		System.out.println("showStatus " + status);
	}

	public AudioClip getAudioClip(final URL url) {
		// Gives null; a real context returns a playable clip.
		return null;
	}

	public Applet getApplet(final String name) {
		// Gives null; a real context finds a named applet on the page.
		return null;
	}

	public Enumeration<Applet> getApplets() {
		// Gives null; a real context enumerates the page's applets, this one included.
		return null;
	}

	/**
	 * Ignored here, and getStream and getStreamKeys give null; a real context keeps streams by
	 * key.
	 */
	public void setStream(final String key, final InputStream stream) {}

	public InputStream getStream(final String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}
}
