/*
 * Supplies table drags: a drag starts only when the view has rows, and it carries the view's
 * doStore string.
 */
package plugin.sympathy.rss.preferences.table;

import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;

public class SymDragListener implements DragSourceListener {

	private SymView _view;

	public SymDragListener(SymView view) {
		_view = view;
	}

	public void dragFinished(DragSourceEvent event) {

	}

	public void dragSetData(DragSourceEvent event) {
		// If doStore throws, the trace is printed and event.data is left unset.
		try {
			event.data = _view.doStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dragStart(DragSourceEvent event) {
		// Only a non-empty table can be dragged.
		event.doit = !_view.isEmpty();

	}

}
