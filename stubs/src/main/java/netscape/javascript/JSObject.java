/*
 * Stand-in for the browser Java plug-in's LiveConnect class netscape.javascript.JSObject, which
 * handed an applet the window of the page it ran in. No page runs here, so getWindow throws and
 * the applet takes its own fallback.
 */
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {

	/**the page's window; none is here*/
	public static JSObject getWindow(final Applet applet) {
		throw new UnsupportedOperationException("no browser page to run a script in");
	}

	/**runs a script in the page*/
	public abstract Object eval(String script);
}
