/*
 * Builds the preference page as one table field editor bound to the "stringPreference" key of the
 * bundle's store, the same key the initializer gives a default.
 */
package plugin.sympathy.rss.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

import plugin.sympathy.rss.Activator;
import plugin.sympathy.rss.preferences.table.SymTableEditor;
import plugin.sympathy.rss.util.RESOURCE_CONST;

/**
 * The preference page of the site list and the proxy settings.
 */
public class SymPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public SymPreferencePage() {
		super(GRID);
		// The store is set before the field editors are made, since the page hands its store to
		// each of them.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(RESOURCE_CONST.PREFERENCE_DESCRIPTION);
	}

	public void createFieldEditors() {
		addField(new SymTableEditor("stringPreference", "", getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
	}
}
