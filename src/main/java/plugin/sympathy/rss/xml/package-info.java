/**
 * JAXB classes of the feed list XML. They are bound by their fields, as Urls' annotations and
 * propOrder name them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package plugin.sympathy.rss.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
