/*
 * JAXB registry that the JAXB runtime uses to build the feed-list types Urls and Site. It also
 * maps six global XML elements, each holding text, to String values. Every element name has an
 * empty namespace, which matches the unqualified names declared on Urls. Each create method wraps
 * its value in a JAXBElement named by the matching QName constant.
 */
package plugin.sympathy.rss.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * The empty first argument means no namespace, so an element such as proxy_port matches
	 * without a prefix.
	 */
	private final static QName _ProxyPort_QNAME = new QName("", "proxy_port");
	private final static QName _Flag_QNAME = new QName("", "flag");
	private final static QName _Url_QNAME = new QName("", "url");
	private final static QName _Name_QNAME = new QName("", "name");
	private final static QName _ProxyIp_QNAME = new QName("", "proxy_ip");
	private final static QName _Interval_QNAME = new QName("", "interval");

	public ObjectFactory() {
	}

	public Urls createUrls() {
		return new Urls();
	}

	public Site createSite() {
		return new Site();
	}

	@XmlElementDecl(namespace = "", name = "proxy_port")
	public JAXBElement<String> createProxyPort(String value) {
		// A null scope marks the element as global, not bound to one enclosing class.
		return new JAXBElement<String>(_ProxyPort_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "flag")
	public JAXBElement<String> createFlag(String value) {
		return new JAXBElement<String>(_Flag_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "url")
	public JAXBElement<String> createUrl(String value) {
		return new JAXBElement<String>(_Url_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "name")
	public JAXBElement<String> createName(String value) {
		return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "proxy_ip")
	public JAXBElement<String> createProxyIp(String value) {
		return new JAXBElement<String>(_ProxyIp_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "interval")
	public JAXBElement<String> createInterval(String value) {
		return new JAXBElement<String>(_Interval_QNAME, String.class, null,
				value);
	}

}
