/*
 * Builds a preference panel of proxy host, port and interval text fields over a table of Site rows
 * with add and remove buttons. doLoad and doDefaultLoad turn a marshalled string into Urls through
 * OperationUrls and fill the widgets. doStore rebuilds Urls from the rows and fields and marshals
 * it back. createPartControl must run first, as the load, store and edit methods use its widgets.
 * The row list and the selected index are static, so all instances share them.
 */
package plugin.sympathy.rss.preferences.table;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.part.ViewPart;

import plugin.sympathy.rss.util.RESOURCE_CONST;
import plugin.sympathy.rss.xml.OperationUrls;
import plugin.sympathy.rss.xml.Site;
import plugin.sympathy.rss.xml.Urls;

public class SymView extends ViewPart {
	private SelectionListener _selectionListener;

	/** parts except table */
	private Button _addBtn;
	private Button _removeBtn;
	private Text _proxyHostTxt;
	private Text _proxyPortTxt;
	private Text _intervalTxt;

	/** table */
	private static List<Site> _tableList;
	private TableViewer _resultViewer;
	/** select index */
	private static int _selected = -1;
	private SymViewUtil _viewUtil;

	public SymView(Shell parentShell) {
		_viewUtil = new SymViewUtil();
	}

	@Override
	public void createPartControl(Composite parent) {

		/** proxy */
		_viewUtil.createLabel(parent, RESOURCE_CONST.PREFERENCE_PROXY_HOST, 1);
		_proxyHostTxt = _viewUtil.createText(parent, 2);

		_viewUtil.createLabel(parent, RESOURCE_CONST.PREFERENCE_PROXY_PORT, 1);
		_proxyPortTxt = _viewUtil.createText(parent, 2);

		_viewUtil.createLabel(parent, RESOURCE_CONST.PREFERENCE_PROXY_INTERVAL, 1);
		_intervalTxt = _viewUtil.createText(parent, 2);

		/** create table */
		_resultViewer = new TableViewer(parent, SWT.FULL_SELECTION);
		Table resultTable = _resultViewer.getTable();
		resultTable.setLayoutData(_viewUtil.createTableLayout(resultTable));

		// Columns are created in the order check, name, URL, which the column properties and cell
		// editors in SymViewUtil assume.
		_viewUtil.createColumn(resultTable, RESOURCE_CONST.PREFERENCE_CHECK, 20, _resultViewer);
		_viewUtil.createColumn(resultTable, RESOURCE_CONST.PREFERENCE_NAME, 100, _resultViewer);
		_viewUtil.createColumn(resultTable, RESOURCE_CONST.PREFERENCE_URL, 300, _resultViewer);
		_viewUtil.createTableViewer(resultTable, _resultViewer, this);

		try {
			// _tableList may still be null here, or hold rows from another instance, since it is
			// static.
			_resultViewer.setInput(_tableList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		/** create button */
		_addBtn = createPushButton(parent, RESOURCE_CONST.PREFERENCE_BTN_ADD, 3);
		_removeBtn = createPushButton(parent, RESOURCE_CONST.PREFERENCE_BTN_DELETE, 3);

	}

	public void doLoad(String contents) throws FileNotFoundException, JAXBException, UnsupportedEncodingException {
		if (_tableList != null) {
			_tableList.clear();
		}

		// The whole saved string is parsed here; the three text fields and the site list all come
		// from this one Urls object.
		Urls urls = new OperationUrls().unmarshal(contents);

		// set text
		_proxyPortTxt.setText(urls.getProxyPort());
		_proxyHostTxt.setText(urls.getProxyIp());
		_intervalTxt.setText(urls.getInterval());

		// The viewer gets the new list so it shows the loaded rows; add, remove and import then
		// change this same list.
		_tableList = urls.getSite();
		_resultViewer.setInput(_tableList);

	}

	public void doDefaultLoad(String contents) throws FileNotFoundException, JAXBException, UnsupportedEncodingException {
		if (_tableList != null) {
			_tableList.clear();
		}
		// Only the sites are reset from the default string; the proxy and interval fields keep
		// their current text.
		_tableList = new OperationUrls().unmarshal(contents).getSite();
		_resultViewer.setInput(_tableList);
	}

	public String doStore() throws JAXBException, UnsupportedEncodingException {

		// The rows and the raw text of the three fields go into one Urls, which is marshalled into
		// the string the preference store keeps.
		Urls urls = new Urls(_tableList, _proxyHostTxt.getText(), _proxyPortTxt.getText(), _intervalTxt.getText());
		return new OperationUrls().marshal(urls, false);
	}

	/**
	 * This is the row index selected when removePressed runs, or -1 when no row is selected.
	 * removePressed removes the site shown in that row.
	 */
	void tableSelectedEvent() {
		_selected = _resultViewer.getTable().getSelectionIndex();
	}

	/* Create Button and Listener */
	private Button createPushButton(Composite parent, String key, int span) {
		Button button = _viewUtil.createPushButton(parent, key, span);
		button.addSelectionListener(getSelectionListener());
		return button;
	}

	/**
	 * Created lazily so the add and remove buttons share one listener.
	 */
	private SelectionListener getSelectionListener() {
		if (_selectionListener == null)
			createSelectionListener();
		return _selectionListener;
	}

	public void createSelectionListener() {
		_selectionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Widget widget = event.widget;
				// The button is told apart by widget identity, so an event from any other widget
				// is ignored.
				if (widget == _addBtn)
					addPressed();
				else if (widget == _removeBtn)
					removePressed();
			}
		};
	}

	/** add button action */
	void addPressed() {
		// A blank Site is appended, and setInput makes the viewer show the new row.
		_tableList.add(new Site());
		_resultViewer.setInput(_tableList);
	}

	/** remove button action */
	void removePressed() {
		// The row selected now, as rows move when sorted or edited; -1 means none, so nothing is removed.
		tableSelectedEvent();
		if (_selected == -1) {
			return;
		}
		// The row may be sorted away from the list's order.
		_tableList.remove(_resultViewer.getElementAt(_selected));
		_resultViewer.setInput(_tableList);
	}

	@Override
	public void setFocus() {

	}

	public void importSite(List<Site> siteList) {
		// Sites are appended to the shared list, duplicates included, and the viewer is given the
		// list again.
		_tableList.addAll(siteList);
		_resultViewer.setInput(_tableList);
	}

	public boolean isEmpty() {
		// SymDragListener reads this to refuse drags of an empty table.
		return _tableList.isEmpty();
	}

}
