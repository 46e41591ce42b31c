/*
 * Wraps a SymView as a JFace preference field editor. The control is built in the constructor, and
 * load, default-load and store pass the preference's string value to and from the view.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * TableEditor
 * 
 */
public class SymTableEditor extends FieldEditor {

	private SymView tableView;

	public SymTableEditor(String name, String labelText, Composite parent) {
		super.init(name, labelText);
		// createControl lays the parent out in getNumberOfControls() columns, which is 9, and then
		// calls doFillIntoGrid to build the view.
		super.createControl(parent);
	}

	protected void adjustForNumColumns(int numColumns) {
		// not use
	}

	protected void doFillIntoGrid(Composite parent, int numColumns) {
		tableView = new SymView(parent.getShell());
		tableView.createPartControl(parent);
	}

	protected void doLoad() {
		try {
			
			tableView.doLoad(getPreferenceStore().getString(getPreferenceName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void doLoadDefault() {
		try {
			tableView.doDefaultLoad(getPreferenceStore().getDefaultString(getPreferenceName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void doStore() {
		String contents = null;
		try {
			contents = tableView.doStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result means marshalling failed, so the stored value is left unchanged.
		if (contents != null) {
			getPreferenceStore().setValue(getPreferenceName(), contents);
		}
	}

	public int getNumberOfControls() {
		return 9;
	}

}
