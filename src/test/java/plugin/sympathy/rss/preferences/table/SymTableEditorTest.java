/*
 * Tests the site table editor through its widgets: setUp loads a two-site list with proxy and
 * interval into an editor on a real shell, and the helpers press buttons, click cells and read
 * rows. Each test checks what store() writes back or what drag and drop carry.
 */
package plugin.sympathy.rss.preferences.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugin.sympathy.rss.preferences.SymPreferenceInitializer;
import plugin.sympathy.rss.xml.OperationUrls;
import plugin.sympathy.rss.xml.Site;
import plugin.sympathy.rss.xml.Urls;

/** The preference page's editor, on a JFace PreferenceStore in a shell, driven through its widgets. */
public class SymTableEditorTest {

	/**
	 * Two sites, not in name order, with only the first flagged; the proxy and interval differ
	 * from the defaults, so loading and storing them can be told apart.
	 */
	static final String TWO_SITES = "<urls><site><name>b-site</name><url>http://b.test/rss</url><flag>true</flag></site>"
			+ "<site><name>a-site</name><url>http://a.test/rss</url><flag>false</flag></site>"
			+ "<proxy_ip>proxy.test</proxy_ip><proxy_port>3128</proxy_port><interval>60000</interval></urls>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Shell shell;
	private PreferenceStore store;
	private SymTableEditor editor;
	private Table table;

	@Before
	public void setUp() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new GridLayout(9, false));
		store = new PreferenceStore();
		// Default and value differ, so load reads this list while loadDefault reads the
		// initializer's default.
		store.setDefault("stringPreference", SymPreferenceInitializer.DEFAULT_URLS);
		store.setValue("stringPreference", TWO_SITES);
		editor = new SymTableEditor("stringPreference", "", shell);
		// The store must be set before load, which reads from it.
		editor.setPreferenceStore(store);
		editor.load();
		// The editor puts its controls straight into the shell, so they are found among its
		// children.
		table = children(Table.class).get(0);
		shell.setSize(800, 400);
		shell.open();
		// Pumps events until idle so the table is laid out and its cell bounds are real before
		// clickRow uses them.
		while (shell.getDisplay().readAndDispatch()) {
		}
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	private <T> List<T> children(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control control : shell.getChildren()) {
			if (type.isInstance(control)) {
				found.add(type.cast(control));
			}
		}
		return found;
	}

	private void press(String label) {
		for (Button button : children(Button.class)) {
			if (label.equals(button.getText())) {
				// Every direct child with that label gets the event, and no match does nothing.
				button.notifyListeners(SWT.Selection, new Event());
			}
		}
	}

	/** Selects a row as a click does. */
	private void clickRow(int row, int column) {
		table.setSelection(row);
		Rectangle bounds = table.getItem(row).getBounds(column);
		Event event = new Event();
		event.button = 1;
		event.x = bounds.x + bounds.width / 2;
		event.y = bounds.y + bounds.height / 2;
		// The MouseDown carries the cell's center, so a listener that locates the cell under the
		// pointer sees the given column.
		table.notifyListeners(SWT.MouseDown, event);
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (TableItem item : table.getItems()) {
			// Name and url are joined by a space, so a row with both empty reads as a single
			// space.
			rows.add(item.getText(1) + " " + item.getText(2));
		}
		return rows;
	}

	private Urls stored() throws Exception {
		// Writes the table to the store first, so the result reflects the latest edits.
		editor.store();
		return new OperationUrls().unmarshal(store.getString("stringPreference"));
	}

	private static Event dndEvent() throws Exception {
		// The drag and drop listeners take their event as DNDEvent, which has no public
		// constructor, so one is made by reflection.
		Constructor<?> constructor = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		constructor.setAccessible(true);
		return (Event) constructor.newInstance();
	}

	@Test
	public void editsAreStoredAndDefaultsRestored() throws Exception {
		List<Text> texts = children(Text.class);
		assertEquals("proxy.test", texts.get(0).getText());
		assertEquals("3128", texts.get(1).getText());
		assertEquals("60000", texts.get(2).getText());
		assertEquals("[b-site http://b.test/rss, a-site http://a.test/rss]", rows().toString());

		// Add appends one empty row; the click then selects b-site, so Delete removes it and
		// leaves a-site and the empty row.
		press("Add");
		assertEquals(3, table.getItemCount());
		clickRow(0, 0);
		press("Delete");
		assertEquals("[a-site http://a.test/rss,  ]", rows().toString());

		// a click on the check cell toggles the flag; a click on the name cell opens its editor
		clickRow(0, 0);
		clickRow(0, 1);
		Text cellEditor = (Text) table.getChildren()[0];
		cellEditor.setText("renamed");
		cellEditor.notifyListeners(SWT.DefaultSelection, new Event());
		assertEquals("renamed http://a.test/rss", rows().get(0));
		texts.get(2).setText("0");

		Urls urls = stored();
		assertEquals(2, urls.getSite().size());
		assertEquals("renamed", urls.getSite().get(0).getName());
		// a-site was loaded as false, so this shows the check-cell click toggled it.
		assertEquals("true", urls.getSite().get(0).getFlag());
		assertEquals("0", urls.getInterval());

		editor.loadDefault();
		// The defaults hold no site, so the table empties and storing gives the default string
		// unchanged.
		assertEquals(0, table.getItemCount());
		editor.store();
		assertEquals(SymPreferenceInitializer.DEFAULT_URLS, store.getString("stringPreference"));
	}

	@Test
	public void deleteRemovesTheSortedRowSelected() throws Exception {
		table.getColumn(1).notifyListeners(SWT.Selection, new Event());
		// A header click on column 1 sorts by name, so a-site now comes first though it is second
		// in the list.
		assertEquals("[a-site http://a.test/rss, b-site http://b.test/rss]", rows().toString());

		clickRow(0, 1);
		press("Delete");
		// The second press finds no selection and removes nothing, and the stored list confirms
		// the removed row was a-site, not the list's first entry.
		press("Delete");
		assertEquals("[b-site http://b.test/rss]", rows().toString());
		assertEquals("b-site", stored().getSite().get(0).getName());

		// a row picked on a closed page is not removed from the reopened one
		clickRow(0, 1);
		tearDown();
		setUp();
		// Nothing is selected on the new page, so both rows stay.
		press("Delete");
		assertEquals(2, table.getItemCount());
	}

	@Test
	public void dragGivesTheListAndAnEmptyTableRefusesIt() throws Exception {
		DragSource source = (DragSource) table.getData(DND.DRAG_SOURCE_KEY);
		Event event = dndEvent();
		event.doit = true;
		// With rows present the drag may start, and DragSetData fills event.data with the list as
		// XML text.
		source.notifyListeners(DND.DragStart, event);
		assertTrue(event.doit);
		source.notifyListeners(DND.DragSetData, event);
		assertEquals(2, new OperationUrls().unmarshal((String) event.data).getSite().size());

		editor.loadDefault();
		event = dndEvent();
		event.doit = true;
		source.notifyListeners(DND.DragStart, event);
		// An empty table cancels the drag.
		assertFalse(event.doit);
	}

	@Test
	public void droppedFeedListFileAddsItsSites() throws Exception {
		File file = folder.newFile("list.xml");
		Files.write(file.toPath(), ("<urls><site><name>c-site</name><url>http://c.test/rss</url><flag>true</flag></site>"
				+ "<proxy_ip/><proxy_port/><interval>0</interval></urls>").getBytes(StandardCharsets.UTF_8));
		Event event = dndEvent();
		// A String array of paths is the form the drop listener reads.
		event.data = new String[] { file.getPath() };
		((DropTarget) table.getData(DND.DROP_TARGET_KEY)).notifyListeners(DND.Drop, event);

		assertEquals("[b-site http://b.test/rss, a-site http://a.test/rss, c-site http://c.test/rss]", rows().toString());
	}
}
