/*
 * Labels the rows of the view's table tree: columns 0 to 2 of an item row show its subject, title
 * and creator, and any later column shows its date in the default locale's date-time format. No
 * row gets an image.
 */
package plugin.sympathy.rss.views.tree;

import java.text.DateFormat;

import de.nava.informa.core.ItemIF;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import plugin.sympathy.rss.xml.Site;

/**
 * A site row shows the site's name; an item row shows subject, title, creator and date, in the
 * order of the view's columns.
 */
public class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object $element, int $columnIndex) {
		return null;
	}

	public String getColumnText(Object $element, int $columnIndex) {
		if ($element instanceof Site) {
			return $columnIndex == 0 ? ((Site) $element).getName() : "";
		}
		ItemIF item = (ItemIF) $element;
		switch ($columnIndex) {
		case 0:
			return item.getSubject();
		case 1:
			return item.getTitle();
		case 2:
			return item.getCreator();
		default:
			// An item without a date shows an empty cell rather than failing in format.
			return item.getDate() == null ? "" : DateFormat.getDateTimeInstance().format(item.getDate());
		}
	}
}
