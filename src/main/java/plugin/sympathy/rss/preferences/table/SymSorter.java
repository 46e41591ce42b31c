/*
 * Orders site rows by the text of one column using String.compareTo, so the order is case
 * sensitive and a null value sorts as an empty string, first.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

import plugin.sympathy.rss.xml.Site;

/**
 * Sorts the site rows by the column last clicked: check, name or url. Before any click the rows
 * keep the list's order.
 */
public class SymSorter extends ViewerSorter {

	private int _column = -1;

	public void setColumn(int column) {
		_column = column;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (_column == -1) {
			return 0;
		}
		return getValue((Site) e1).compareTo(getValue((Site) e2));
	}

	private String getValue(Site site) {
		// Column 0 compares the flag text, so "false" rows come before "true", and every column
		// past 1 compares the url.
		String value = _column == 0 ? site.getFlag() : _column == 1 ? site.getName() : site.getUrl();
		return value == null ? "" : value;
	}
}
