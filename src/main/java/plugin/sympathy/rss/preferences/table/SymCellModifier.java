/*
 * Applies the site table's cell edits to the Site objects: getValue gives each cell editor its
 * start value, and modify writes the edited value back and refreshes that row. Every cell is
 * editable.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Item;

import plugin.sympathy.rss.util.RESOURCE_CONST;
import plugin.sympathy.rss.xml.Site;

/**
 * Edits a site in place: the check box sets its flag, the texts set its name and url.
 */
public class SymCellModifier implements ICellModifier {

	private TableViewer _viewer;

	public SymCellModifier(TableViewer viewer) {
		_viewer = viewer;
	}

	public boolean canModify(Object element, String property) {
		return true;
	}

	public Object getValue(Object element, String property) {
		Site site = (Site) element;
		if (RESOURCE_CONST.PREFERENCE_PROPERTY_CHECK.equals(property)) {
			// The check cell edits a Boolean, and any flag other than RESOURCE_CONST.TRUE, null
			// included, starts as false.
			return Boolean.valueOf(RESOURCE_CONST.TRUE.equals(site.getFlag()));
		}
		// The text cell editors take no null.
		String value = RESOURCE_CONST.PREFERENCE_PROPERTY_NAME.equals(property) ? site.getName() : site.getUrl();
		return value == null ? "" : value;
	}

	public void modify(Object element, String property, Object value) {
		// The viewer hands in the table item, whose data is the site.
		Site site = (Site) ((Item) element).getData();
		if (RESOURCE_CONST.PREFERENCE_PROPERTY_CHECK.equals(property)) {
			// The flag is stored as the TRUE or FALSE constant string rather than a Boolean, since
			// the list keeps its flag as text.
			site.setFlag(((Boolean) value).booleanValue() ? RESOURCE_CONST.TRUE : RESOURCE_CONST.FALSE);
		} else if (RESOURCE_CONST.PREFERENCE_PROPERTY_NAME.equals(property)) {
			site.setName((String) value);
		} else {
			site.setUrl((String) value);
		}
		// A null property list makes the viewer redo all the labels of this row.
		_viewer.update(site, null);
	}
}
