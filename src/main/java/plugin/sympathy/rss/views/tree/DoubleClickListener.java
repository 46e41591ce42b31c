/*
 * Opens the link of a double-clicked feed item in a workbench browser. A failure to create or open
 * that browser is reported in a dialog on the stored parent's shell.
 */
package plugin.sympathy.rss.views.tree;

import de.nava.informa.core.ItemIF;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

import plugin.sympathy.rss.util.ExceptionHandler;

public class DoubleClickListener implements IDoubleClickListener {

	private Composite _parent;

	public DoubleClickListener(Composite $parent) {
		_parent = $parent;
	}
	
	public void doubleClick(DoubleClickEvent $e) {
		// get news url
		StructuredSelection selection = (StructuredSelection) $e
				.getSelection();
		// Only the first selected element is used, and it must be an informa ItemIF for the cast
		// to succeed.
		ItemIF item = (ItemIF) selection.getFirstElement();
		try {
			IWebBrowser browser = PlatformUI.getWorkbench()
					.getBrowserSupport().createBrowser("SymRSS");
			browser.openURL(item.getLink());
		} catch (PartInitException e) {
			new ExceptionHandler().exceptionHandler(e, _parent.getShell());
			e.printStackTrace();
		}
	}
}
