/*
 * Checks that a list written by marshal reads back with the same proxy, interval and sites in the
 * same order, and that truncated XML fails with JAXBException.
 */
package plugin.sympathy.rss.xml;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.Test;

public class OperationUrlsTest {

	static Site site(String name, String url, String flag) {
		Site site = new Site();
		site.setName(name);
		site.setUrl(url);
		site.setFlag(flag);
		return site;
	}

	@Test
	public void marshalThenUnmarshalGivesTheSameList() throws Exception {
		List<Site> sites = new ArrayList<Site>();
		sites.add(site("one", "http://feeds.test/one.xml", "true"));
		sites.add(site("two", "http://feeds.test/two.xml", "false"));
		// Formatted output, so line breaks and indentation must not leak into the values read
		// back.
		String xml = new OperationUrls().marshal(new Urls(sites, "proxy.test", "3128", "60000"), true);

		Urls urls = new OperationUrls().unmarshal(xml);

		assertEquals("proxy.test", urls.getProxyIp());
		assertEquals("3128", urls.getProxyPort());
		assertEquals("60000", urls.getInterval());
		assertEquals(2, urls.getSite().size());
		Site second = urls.getSite().get(1);
		assertEquals("two", second.getName());
		assertEquals("http://feeds.test/two.xml", second.getUrl());
		assertEquals("false", second.getFlag());
		// The first site is checked too, so a reordering would fail.
		assertEquals("one", urls.getSite().get(0).getName());
	}

	@Test(expected = JAXBException.class)
	public void malformedInputFails() throws Exception {
		// The elements are left unclosed, so the parser rejects the text.
		new OperationUrls().unmarshal("<urls><site>");
	}
}
