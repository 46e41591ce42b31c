/*
 * Handles a drop on the site table by reading each dropped file as UTF-8 feed-list XML and passing
 * its sites to the view's importSite.
 */
package plugin.sympathy.rss.preferences.table;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;

import plugin.sympathy.rss.xml.OperationUrls;

/**
 * Adds the sites of the feed-list XML files dropped on the site table.
 */
public class SymDropListener extends DropTargetAdapter {

	private SymView _view;

	public SymDropListener(SymView view) {
		_view = view;
	}

	public void drop(DropTargetEvent event) {
		// FileTransfer delivers the dropped files' paths.
		for (String file : (String[]) event.data) {
			try {
				String contents = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
				_view.importSite(new OperationUrls().unmarshal(contents).getSite());
			} catch (Exception e) {
				// A file that can't be read or parsed is only printed, and the loop goes on with
				// the next file.
				e.printStackTrace();
			}
		}
	}
}
