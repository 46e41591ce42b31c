/*
 * Keeps the running bundle instance in a static field so that other classes reach its preference
 * store through getDefault. The field is set only between start and stop, so getDefault gives null
 * outside that span.
 */
package plugin.sympathy.rss;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The bundle's activator. Its preference store holds the feed list ("stringPreference") that the
 * preference page edits and the view reads.
 */
public class Activator extends AbstractUIPlugin {
	private static Activator plugin;

	public Activator() {
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** the shared instance */
	public static Activator getDefault() {
		return plugin;
	}
}
