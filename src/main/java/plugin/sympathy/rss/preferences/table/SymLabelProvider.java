/*
 * Supplies the site table's cells: column 0 gets only an image chosen by the site's flag, columns
 * 1 and 2 get the name and url, and any other column gets empty text. The two images are made once
 * per provider and disposed with it.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import plugin.sympathy.rss.util.RESOURCE_CONST;
import plugin.sympathy.rss.xml.Site;

/**
 * Columns of the site table: the check icon by the site's flag, then name and url.
 */
public class SymLabelProvider extends LabelProvider implements ITableLabelProvider {

	private Image _checkedImage = createImage(RESOURCE_CONST.CHECKED_ICON);
	private Image _uncheckedImage = createImage(RESOURCE_CONST.UNCHECKED_ICON);

	private static Image createImage(String path) {
		// The leading slash makes the path resolve from the class path root, not from this class's
		// package.
		return ImageDescriptor.createFromFile(SymLabelProvider.class, "/" + path).createImage();
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex != 0) {
			return null;
		}
		// Any flag but TRUE, null included, shows the unchecked icon.
		return RESOURCE_CONST.TRUE.equals(((Site) element).getFlag()) ? _checkedImage : _uncheckedImage;
	}

	public String getColumnText(Object element, int columnIndex) {
		Site site = (Site) element;
		switch (columnIndex) {
		case 1:
			return site.getName();
		case 2:
			return site.getUrl();
		default:
			return "";
		}
	}

	public void dispose() {
		_checkedImage.dispose();
		_uncheckedImage.dispose();
		super.dispose();
	}
}
