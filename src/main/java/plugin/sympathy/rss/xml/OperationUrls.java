/*
 * Converts between the feed-list XML text and the Urls object graph with JAXB. Each call builds a
 * fresh context, so the class keeps no state between calls.
 */
package plugin.sympathy.rss.xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import plugin.sympathy.rss.util.RESOURCE_CONST;

/**
 * Reads and writes the feed list XML.
 */
public class OperationUrls {

	public OperationUrls() {
	}

	/**
	 * The context is loaded through this package's class loader, so that it works inside the
	 * workbench as well as on a plain class path.
	 */
	private JAXBContext createContext() throws JAXBException {
		return JAXBContext.newInstance(RESOURCE_CONST.JAXB_CREATE_PACKAGE_RSS_PATH, OperationUrls.class.getClassLoader());
	}

	public Urls unmarshal(String contents) throws JAXBException {
		// The cast needs the document's root to map to Urls, and malformed XML fails with
		// JAXBException.
		return (Urls) createContext().createUnmarshaller().unmarshal(new StringReader(contents));
	}

	/**
	 * @param formatted
	 *            true = formatted output
	 */
	public String marshal(Urls urls, boolean formatted) throws JAXBException {
		Marshaller marshaller = createContext().createMarshaller();
		// With false, the output has no added line breaks or indentation.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatted);
		StringWriter writer = new StringWriter();
		marshaller.marshal(urls, writer);
		return writer.toString();
	}
}
