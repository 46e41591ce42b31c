/*
 * Tests the view's tree end to end: expand builds a table tree with TreeContentProvider and
 * TableLabelProvider over one site and expands it so the feed is read. It returns the item rows
 * sorted, and each test compares them with FEED's two items, read from a file, through a local
 * proxy, or from a missing file.
 */
package plugin.sympathy.rss.views.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.TableTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableTreeItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugin.sympathy.rss.xml.Site;
import plugin.sympathy.rss.xml.Urls;

/** The view's tree, wired as SymRssView wires it. */
public class TreeContentProviderTest {

	static final String FEED = "<?xml version=\"1.0\"?>\n"
			+ "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>"
			+ "<title>Test feed</title><link>http://feeds.test/</link><description>d</description>"
			+ "<item><title>First</title><link>http://feeds.test/1</link><dc:subject>News</dc:subject>"
			+ "<dc:creator>Ann</dc:creator><pubDate>Mon, 14 Dec 2026 10:00:00 GMT</pubDate></item>"
			+ "<item><title>Second</title><link>http://feeds.test/2</link><dc:subject>Tech</dc:subject>"
			+ "<dc:creator>Bob</dc:creator><pubDate>Tue, 15 Dec 2026 11:30:00 GMT</pubDate></item>"
			+ "</channel></rss>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Display display;
	private Shell shell;

	@Before
	public void setUp() {
		// Keeps error dialogs from waiting for a user, so the unreadable-feed test can't block.
		ErrorDialog.AUTOMATED_MODE = true;
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@After
	public void tearDown() {
		shell.dispose();
		// The provider sets these process-wide, so they are cleared to keep a proxy from leaking
		// into later tests.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Expands the one site at url and gives its item rows as "subject|title|creator|date". */
	private List<String> expand(String url, String... proxy) {
		Site site = new Site();
		site.setName("Site");
		site.setUrl(url);
		List<Site> sites = new ArrayList<Site>(Arrays.asList(site));
		TableTreeViewer viewer = new TableTreeViewer(shell, SWT.FULL_SELECTION);
		// Four columns are made, since the label provider fills columns 0 to 3.
		for (int i = 0; i < 4; i++) {
			new TableColumn(viewer.getTableTree().getTable(), SWT.LEFT);
		}
		// Without proxy arguments, the list gets an empty proxy host and port and interval 0.
		viewer.setContentProvider(new TreeContentProvider(new Urls(sites, proxy.length > 0 ? proxy : new String[] { "", "", "0" }), shell));
		viewer.setLabelProvider(new TableLabelProvider());
		viewer.setInput(sites);
		// Expanding calls getChildren, which reads the feed at this point.
		viewer.expandAll();

		TableTreeItem siteRow = viewer.getTableTree().getItems()[0];
		assertEquals("Site", siteRow.getText(0));
		List<String> rows = new ArrayList<String>();
		for (TableTreeItem item : siteRow.getItems()) {
			rows.add(item.getText(0) + "|" + item.getText(1) + "|" + item.getText(2) + "|" + item.getText(3));
		}
		// Sorted so the check doesn't depend on the order of the feed's items.
		Collections.sort(rows);
		return rows;
	}

	private static List<String> expectedRows() {
		// Uses the same default date-time format as the label provider, so the expected text
		// matches on any locale and time zone.
		DateFormat format = DateFormat.getDateTimeInstance();
		return Arrays.asList("News|First|Ann|" + format.format(new Date(1797242400000L)),
				"Tech|Second|Bob|" + format.format(new Date(1797334200000L)));
	}

	@Test
	public void expandingASiteListsItsFeedItems() throws Exception {
		File feed = folder.newFile("feed.xml");
		Files.write(feed.toPath(), FEED.getBytes(StandardCharsets.UTF_8));

		assertEquals(expectedRows(), expand(feed.toURI().toString()));
	}

	@Test
	public void feedIsReadThroughTheProxy() throws Exception {
		// Port 0 takes a free port, and the thread below serves one connection as a minimal proxy,
		// recording the request line and answering with FEED.
		final ServerSocket proxy = new ServerSocket(0);
		final String[] requestLine = new String[1];
		Thread server = new Thread() {
			public void run() {
				try (Socket socket = proxy.accept()) {
					requestLine[0] = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
					byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
					OutputStream out = socket.getOutputStream();
					out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + body.length + "\r\n\r\n")
							.getBytes(StandardCharsets.US_ASCII));
					out.write(body);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		server.start();

		// The feed host is never resolved; with the proxy properties set, the request goes to the
		// local socket.
		List<String> rows = expand("http://feeds.test/feed.xml", "127.0.0.1", String.valueOf(proxy.getLocalPort()), "0");
		// A bounded wait, so a request that never arrives can't hang the test.
		server.join(5000);
		proxy.close();

		// A request line with the full url is how a client addresses a proxy, so this shows the
		// proxy was used.
		assertEquals("GET http://feeds.test/feed.xml HTTP/1.1", requestLine[0]);
		assertEquals(expectedRows(), rows);
	}

	@Test
	public void unreadableFeedGivesNoItems() throws Exception {
		// The missing file makes getChildren fail, which leaves the site with no items.
		assertTrue(expand(new File(folder.getRoot(), "missing.xml").toURI().toString()).isEmpty());
	}
}
