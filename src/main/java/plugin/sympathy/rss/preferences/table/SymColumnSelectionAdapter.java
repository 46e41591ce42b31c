/*
 * Makes a header click re-sort the site table by the clicked column, which needs the viewer's
 * sorter to be a SymSorter.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A click on a column header sorts the rows by that column.
 */
public class SymColumnSelectionAdapter extends SelectionAdapter {

	private TableViewer _viewer;

	public SymColumnSelectionAdapter(TableViewer viewer) {
		_viewer = viewer;
	}

	public void widgetSelected(SelectionEvent e) {
		TableColumn column = (TableColumn) e.widget;
		((SymSorter) _viewer.getSorter()).setColumn(column.getParent().indexOf(column));
		// setColumn alone leaves the rows in place, and the refresh runs the sorter again.
		_viewer.refresh();
	}
}
