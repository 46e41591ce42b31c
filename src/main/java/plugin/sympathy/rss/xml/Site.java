/*
 * Holds one feed-list entry as three strings bound by field and written in the order name, url,
 * flag. An element absent from the XML leaves its field null.
 */
package plugin.sympathy.rss.xml;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for one site of the feed list: its name, url and flag.
 * 
 */
@XmlType(name = "", propOrder = {"name",
                                "url",
                                "flag" })
public class Site {
	protected String name;
	protected String url;
	// RESOURCE_CONST.TRUE or FALSE. The view shows the site only when it equals TRUE.
	protected String flag;

	// The no-argument constructor lets JAXB create the object before filling its fields.
	public Site() {}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String value) {
		this.url = value;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String value) {
		this.flag = value;
	}

}
