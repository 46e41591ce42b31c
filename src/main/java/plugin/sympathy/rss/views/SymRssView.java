/*
 * Eclipse view that shows a table tree of RSS feeds taken from a feed list stored as XML in the
 * plug-in preference store. getUrls unmarshals that list into _urls, listFilter keeps the sites
 * whose flag is TRUE, and that filtered list becomes the viewer input. A toolbar refresh action
 * reloads and refilters on the UI thread through the workbench progress service. A display timer
 * armed in the constructor repeats that refresh at the list's interval. createPartControl must run
 * before the timer first fires, since the timer uses the viewer, the refresh action and the
 * parent.
 */
package plugin.sympathy.rss.views;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TableTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.IProgressService;

import plugin.sympathy.rss.Activator;
import plugin.sympathy.rss.util.ExceptionHandler;
import plugin.sympathy.rss.util.RESOURCE_CONST;
import plugin.sympathy.rss.util.StringUtil;
import plugin.sympathy.rss.views.tree.DoubleClickListener;
import plugin.sympathy.rss.views.tree.TableLabelProvider;
import plugin.sympathy.rss.views.tree.TreeContentProvider;
import plugin.sympathy.rss.xml.OperationUrls;
import plugin.sympathy.rss.xml.Site;
import plugin.sympathy.rss.xml.Urls;

public class SymRssView extends ViewPart {
	private TableTreeViewer _tableTreeViewer = null;
	private Urls _urls = new Urls();
	/**
	 * Copy of _filterList taken at the start of each refresh, set back as the input when the
	 * progress service reports an InvocationTargetException.
	 */
	private List<Site> _orgFilterList = new ArrayList<Site>();
	/**
	 * Sites whose flag is TRUE; this same list object is the viewer input, so refresh empties and
	 * refills it in place.
	 */
	private List<Site> _filterList = new ArrayList<Site>();
	/**
	 * Set in createPartControl; null until then, which getUrls checks when it picks a dialog
	 * shell.
	 */
	private Composite _parent;
	private Action _refreshAction;
	
	public SymRssView() {
		super();
		// Loads the feed list early so scheduleTimer can read its interval; createPartControl
		// loads it again.
		getUrls();
		// refreshes the view and reschedules itself at the configured interval
		Runnable timer = new Runnable() {
			public void run() {
				// A closed view is not refreshed again.
				if (_tableTreeViewer.getTableTree().isDisposed()) {
					return;
				}
				_refreshAction.run();
				scheduleTimer(this, _parent.getShell());
			}
		};
		// The first arming passes no shell, so an interval parse error is reported without a
		// parent window.
		scheduleTimer(timer, null);
	}

	/**
	 * Starts or re-arms the timer only while the display is alive and the interval is set and not
	 * "0". The value is passed to timerExec as milliseconds, e.g. "60000" fires once a minute. A
	 * non-numeric value is reported and starts or re-arms nothing.
	 */
	private void scheduleTimer(Runnable timer, Shell shell) {
		// Display.getCurrent returns the display of the calling thread, so this must run on the UI
		// thread.
		Display display = Display.getCurrent();
		if (!display.isDisposed() && !StringUtil.isNull(_urls.getInterval()) && !"0".equals(_urls.getInterval())) {
			try {
				display.timerExec(Integer.parseInt(_urls.getInterval()), timer);
			} catch (NumberFormatException e) {
				new ExceptionHandler().exceptionHandler(e, shell);
			}
		}
	}
	
	
	public void createPartControl(Composite parent) {
		_parent = parent;
		getUrls();
		_tableTreeViewer = new TableTreeViewer(parent, SWT.FULL_SELECTION);
		createColumn();
		_tableTreeViewer.setContentProvider(new TreeContentProvider(_urls, parent));
		_tableTreeViewer.setLabelProvider(new TableLabelProvider());
		_tableTreeViewer.addDoubleClickListener(new DoubleClickListener(parent));
		// _filterList is still empty here, so each flagged site is added once.
		listFilter();
		_tableTreeViewer.setInput(_filterList);
		makeAction();
	}
	
	@Override
	public void setFocus() {
	}
	
	private void createColumn() {
		Table table = _tableTreeViewer.getTableTree().getTable();
		// Four columns. Column indexes follow this array order.
		String[] cols = {RESOURCE_CONST.VIEW_TABLE_COLUMN_SUBJECT,
						RESOURCE_CONST.VIEW_TABLE_COLUMN_TITLE,
						RESOURCE_CONST.VIEW_TABLE_COLUMN_CREATOR,
						RESOURCE_CONST.VIEW_TABLE_COLUMN_DATE};
		for (int i=0; i < cols.length; ++i) {
			TableColumn col = new TableColumn(table, SWT.LEFT);
			col.setText(cols[i]);
			// Each column is 300 pixels wide, so the four take 1200 pixels until the user resizes
			// them.
			col.setWidth(300);
		}
		table.setHeaderVisible(true);
	}
	
	
	/**
	 * Reloads the feed list and rebuilds the filtered input. service.run forks the runnable onto a
	 * worker thread (fork and cancelable both true), and the runnable only posts the widget work
	 * to the UI thread with asyncExec, because SWT widgets may be touched only there. The worker
	 * then returns at once. An InterruptedException from the service reaches the refresh action's
	 * handler.
	 */
	private void refresh() throws CoreException, InterruptedException {
			IRunnableWithProgress r = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					monitor.beginTask("Getting RSS Feed", 10);
					monitor.subTask("Getting RSS Feed");
					monitor.setCanceled(true);
					Display.getDefault().asyncExec(new Runnable() {
		                public void run() {
		    				// Keeps the current entries, in place of those kept before, so the
		    				// InvocationTargetException path below can restore them.
		    				_orgFilterList.clear();
		    				_orgFilterList.addAll(_filterList);
		    				// listFilter appends, so the list must be emptied first or the earlier
		    				// sites would repeat.
		    				_filterList.clear();
		    				getUrls();
		    				listFilter();
		    				_tableTreeViewer.setInput(_filterList);
		                }});
					monitor.done();
				}
			};
			IProgressService service = PlatformUI.getWorkbench().getProgressService();
		    try {
				service.run(true, true, r);
			} catch (InvocationTargetException e) {
				_tableTreeViewer.setInput(_orgFilterList);
			}
	}
	
	/**
	 * If unmarshalling fails, _urls keeps its previous value, at first an empty feed list. Before
	 * the view has a parent the error dialog opens without one.
	 */
	private void getUrls() {
		try {
			_urls = new OperationUrls().unmarshal(Activator.getDefault().getPreferenceStore().getString("stringPreference"));
		} catch (Exception e) {
			new ExceptionHandler().exceptionHandler(e, _parent == null ? null : _parent.getShell());
		}
	}
	
	/**
	 * Appends, in feed order, every site whose flag equals TRUE, without clearing the list first.
	 * A feed list with no sites adds nothing, since getSite then returns a new empty list.
	 */
	public void listFilter() {
		List<Site> siteList = _urls.getSite();
		for (Site site : siteList) {
			if (RESOURCE_CONST.TRUE.equals(site.getFlag())) {
				_filterList.add(site);
			}
		}
	}
	
	/**
	 * Builds the refresh action that both the toolbar button and the timer run. Any exception from
	 * refresh is shown in a dialog on the view's shell and also printed. The separator is added
	 * after the button on the view's toolbar.
	 */
	private void makeAction() {
		_refreshAction = new Action() {
			public void run() {
				try {
					refresh();
				} catch (Exception e) {
					new ExceptionHandler().exceptionHandler(e, _parent.getShell());
					e.printStackTrace();
				}
					
			}
		};
		_refreshAction.setText("reflesh");
		_refreshAction.setToolTipText("reflesh tooltip");
		_refreshAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
		
		IActionBars bars = getViewSite().getActionBars();
		IToolBarManager manager = bars.getToolBarManager();
		manager.add(_refreshAction);
		manager.add(new Separator());
	}
}
