/*
 * Builds the preference panel's widgets: labels, text fields and push buttons each get GridData
 * with a column span, and table columns get a header, a width and a column-selection listener.
 * createTableViewer wires the viewer with column properties, cell editors, drag and drop, content
 * and label providers, a cell modifier and a sorter. createTableLayout sizes the table to a width
 * in dialog units and gives it the full row.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

import plugin.sympathy.rss.util.RESOURCE_CONST;

public class SymViewUtil {

	public SymViewUtil() {

	}

	/** setupTableViewer */
	public void createTableViewer(Table resultTable, TableViewer resultViewer, SymView view) {
		// The property order must match the columns created in SymView and the editors below:
		// index 0 is the checkbox, 1 the name and 2 the URL.
		String[] properties = { RESOURCE_CONST.PREFERENCE_PROPERTY_CHECK, RESOURCE_CONST.PREFERENCE_PROPERTY_NAME,
				RESOURCE_CONST.PREFERENCE_PROPERTY_URL };
		resultViewer.setColumnProperties(properties);

		CellEditor[] editors = new CellEditor[3];
		editors[0] = new CheckboxCellEditor(resultTable);
		editors[1] = new TextCellEditor(resultTable);
		editors[2] = new TextCellEditor(resultTable);
		resultViewer.setCellEditors(editors);

		/** Drop and Drag */
		resultViewer.addDropSupport(DND.DROP_MOVE, new Transfer[] { FileTransfer.getInstance() }, new SymDropListener(
				view));
		resultViewer.addDragSupport(DND.DROP_MOVE, new Transfer[] { TextTransfer.getInstance() },
				new SymDragListener(view));

		// ArrayContentProvider turns the List given to setInput into the table's rows.
		resultViewer.setContentProvider(new ArrayContentProvider());
		resultViewer.setLabelProvider(new SymLabelProvider());

		resultViewer.setCellModifier(new SymCellModifier(resultViewer));
		resultViewer.setSorter(new SymSorter());
	}

	/** LAYOUT */
	public GridData createTableLayout(Table resultTable) {

		resultTable.setLinesVisible(true);
		resultTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);

		// The hint is 61 dialog units, raised to the table's own preferred width when that is
		// larger.
		int widthHint = convertHorizontalDLUsToPixels(resultTable, 61);
		data.widthHint = Math.max(widthHint, resultTable.computeSize(SWT.DEFAULT,
				SWT.DEFAULT, true).x);
		// Spans 9 columns, the number SymTableEditor reports, so the table takes a full row.
		data.horizontalSpan = 9;

		return data;
	}

	/** label */
	public void createLabel(Composite parent, String name, int span) {
		Label label = new Label(parent, SWT.LEFT);
		// Labels align to the end of their cell, next to the field that follows.
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalSpan = span;
		label.setLayoutData(gridData);

		label.setText(name);
	}

	/** text */
	public Text createText(Composite parent, int span) {

		Text text = new Text(parent, SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = span;
		text.setLayoutData(gridData);
		return text;
	}

	/** SET PARENT LAYOUT. */
	public void createLayoutData(Button button, int span) {
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = span;
		button.setLayoutData(data);
	}

	/**
	 * Returns the number of pixels corresponding to the given number of
	 * horizontal dialog units, based on the font of the given control.
	 * 
	 * @param control
	 *            the control whose font is measured.
	 * @param dlus
	 *            the number of horizontal dialog units.
	 * @return the number of horizontal pixels corresponding to the given number
	 *         of dialog units
	 */
	public int convertHorizontalDLUsToPixels(Control control, int dlus) {
		// The GC measures the control's own font and is disposed at once, as it holds a native
		// resource.
		GC gc = new GC(control);
		gc.setFont(control.getFont());
		int averageWidth = gc.getFontMetrics().getAverageCharWidth();
		gc.dispose();

		// A horizontal dialog unit is a quarter of the average character width: with an 8-pixel
		// average, one unit is 2.0 pixels and 61 units round to 122 pixels.
		double horizontalDialogUnitSize = averageWidth * 0.25;

		return (int) Math.round(dlus * horizontalDialogUnitSize);
	}

	/**
	 * Create a button.
	 * 
	 * @param key
	 *            the button text.
	 * @param parent
	 *            the parent composite.
	 * @return the new button
	 */
	public Button createPushButton(Composite parent, String key, int span) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(key);
		// The button takes the parent's font rather than the default.
		button.setFont(parent.getFont());
		createLayoutData(button, span);
		return button;
	}

	/** create Column */
	public void createColumn(Table table, String key, int width, TableViewer resultViewer) {
		TableColumn col = new TableColumn(table, SWT.LEFT);
		col.setText(key);
		col.setWidth(width);
		// Each column gets its own SymColumnSelectionAdapter built on the viewer, which receives
		// that header's clicks.
		col.addSelectionListener(new SymColumnSelectionAdapter(resultViewer));
	}
}
