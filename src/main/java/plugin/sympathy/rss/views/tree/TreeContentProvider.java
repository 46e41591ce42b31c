/*
 * Feeds the view's table tree: the input list gives the top rows, and expanding a site parses its
 * feed url with the informa parser and returns the items. The constructor may set the JVM-wide
 * proxy properties, so every later URL connection in the process goes through that proxy until
 * they are cleared.
 */
package plugin.sympathy.rss.views.tree;

import java.net.URL;
import java.util.List;

import de.nava.informa.core.ChannelIF;
import de.nava.informa.impl.basic.ChannelBuilder;
import de.nava.informa.parsers.FeedParser;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

import plugin.sympathy.rss.util.ExceptionHandler;
import plugin.sympathy.rss.util.RESOURCE_CONST;
import plugin.sympathy.rss.util.StringUtil;
import plugin.sympathy.rss.xml.Site;
import plugin.sympathy.rss.xml.Urls;

/**
 * The input is the list of Site; a site's children are the items of the feed at its url.
 */
public class TreeContentProvider implements ITreeContentProvider {

	private Composite _parent;

	public TreeContentProvider(Urls $urls, Composite $parent) {
		_parent = $parent;
		// With a proxy host and port set, feeds are read through that proxy.
		if (!StringUtil.isInNull($urls.getProxyIp(), $urls.getProxyPort())) {
			System.setProperty(RESOURCE_CONST.PROXY_HOST, $urls.getProxyIp());
			System.setProperty(RESOURCE_CONST.PROXY_PORT, $urls.getProxyPort());
		}
	}

	public Object[] getElements(Object $input) {
		// The input must be a List, or the cast fails.
		return ((List<?>) $input).toArray();
	}

	/**
	 * A feed that can't be read opens the error dialog, and the site shows no items.
	 */
	public Object[] getChildren(Object $parentElement) {
		if (!($parentElement instanceof Site)) {
			return new Object[0];
		}
		try {
			ChannelIF channel = FeedParser.parse(new ChannelBuilder(), new URL(((Site) $parentElement).getUrl()));
			// The feed is fetched and parsed again on every call, and nothing is cached.
			return channel.getItems().toArray();
		} catch (Exception e) {
			// A malformed url, a failed read and a parse error all end here.
			new ExceptionHandler().exceptionHandler(e, _parent.getShell());
			return new Object[0];
		}
	}

	public Object getParent(Object $element) {
		return null;
	}

	public boolean hasChildren(Object $element) {
		// Every site shows an expander without fetching its feed, even if the feed later gives no
		// items.
		return $element instanceof Site;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer $viewer, Object $oldInput, Object $newInput) {
	}
}
