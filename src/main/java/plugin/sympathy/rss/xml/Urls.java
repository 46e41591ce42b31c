package plugin.sympathy.rss.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlType(name = "", propOrder = {"site",
                                "proxyIp",
                                "proxyPort",
                                "interval" })
@XmlRootElement(name = "urls")
public class Urls {
	// Bound to repeated site elements. Marshalled order is site, proxy_ip, proxy_port, interval,
	// as set by propOrder.
	protected List<Site> site;
	@XmlElement(name = "proxy_ip")
	protected String proxyIp;
	@XmlElement(name = "proxy_port")
	protected String proxyPort;
	// Stored as text. The view treats null, empty or "0" as no auto refresh and otherwise parses
	// it as milliseconds.
	protected String interval;

	public Urls() {}
	
	// Expects at least three values in the order proxy ip, port, interval. Fewer throw
	// ArrayIndexOutOfBoundsException, and extra values are ignored.
	public Urls(List<Site> $site,String... $proxy) {
		site  = $site;
		proxyIp  = $proxy[0];
		proxyPort  = $proxy[1];
		interval  = $proxy[2];
	}
	
	/**
	 * Gets the value of the site property.
	 * 
	 * <p>
	 * Returns the live list, creating an empty one if none is set.
	 * 
	 */
	public List<Site> getSite() {
		// Callers never get null, and adding to the returned list changes this object.
		if (site == null) {
			site = new ArrayList<Site>();
		}
		return this.site;
	}
	
	// Null is allowed. The next getSite call replaces it with an empty list.
	public void setSite(List<Site> $site) {
		site = $site;
	}

	/**
	 * Gets the value of the proxyIp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProxyIp() {
		return this.proxyIp;
	}

	/**
	 * Sets the value of the proxyIp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProxyIp(String value) {
		this.proxyIp = value;
	}
	
	/**
	 * Gets the value of the proxyPort property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProxyPort() {
		return this.proxyPort;
	}

	/**
	 * Sets the value of the proxyPort property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProxyPort(String value) {
		this.proxyPort = value;
	}
	
	/**
	 * Gets the value of the interval property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInterval() {
		return this.interval;
	}

	/**
	 * Sets the value of the interval property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInterval(String value) {
		this.interval = value;
	}

}
