package plugin.sympathy.rss.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Model:RESOURCE_CONST<br/>
 * Resource Bundle.<br/>
 * getValue<br/>
 * getValueArray<br/>
 * 
 */
public class RESOURCE_CONST {

	/**
	 * Every constant is read from the "Resource" bundle for the default locale when this class
	 * loads. A missing key throws MissingResourceException during initialization, which makes the
	 * whole class unusable.
	 */
	public static String JAXB_CREATE_PACKAGE_RSS_PATH = getValue("jaxb.create.package.rss");

	/** WIZARD NAME AND URL */
	public static String WIZARD_NAME = getValue("plugin.rss.new.wizard.name");
	public static String WIZARD_URL = getValue("plugin.rss.new.wizard.url");

	/** BUTTON */
	public static String PREFERENCE_BTN_ADD = getValue("plugin.rss.preference.btn.add");
	public static String PREFERENCE_BTN_CHANGE = getValue("plugin.rss.preference.btn.change");
	public static String PREFERENCE_BTN_DELETE = getValue("plugin.rss.preference.btn.delete");

	/** PROXY */
	public static String PROXY_HOST = getValue("plugin.proxy.host");
	public static String PROXY_PORT = getValue("plugin.proxy.port");

	/** ICON */
	public static String CHECKED_ICON = getValue("plugin.checked.icon");
	public static String UNCHECKED_ICON = getValue("plugin.unchecked.icon");

	/** CHECKED */
	public static String CHECKED = getValue("plugin.checked");
	public static String UNCHECKED = getValue("plugin.unchecked");

	/** TRUE AND FALSE */
	public static String TRUE = getValue("plugin.true");
	public static String FALSE = getValue("plugin.false");

	/** PREFERENCE, SITE PROPERTY, TABLE VALUE */
	public static String PREFERENCE_CHECK = getValue("plugin.rss.preference.check");
	public static String PREFERENCE_NAME = getValue("plugin.rss.preference.name");
	public static String PREFERENCE_URL = getValue("plugin.rss.preference.url");

	/** SITE PROPERTY */
	public static String PREFERENCE_PROPERTY_CHECK = getValue("plugin.rss.preference.property.check");
	public static String PREFERENCE_PROPERTY_NAME = getValue("plugin.rss.preference.property.name");
	public static String PREFERENCE_PROPERTY_URL = getValue("plugin.rss.preference.property.url");

	public static String PREFERENCE_DESCRIPTION = getValue("plugin.rss.preference.description");

	/** PROXY TEXT */
	public static String PREFERENCE_PROXY_HOST = getValue("plugin.rss.preference.proxy.host");
	public static String PREFERENCE_PROXY_PORT = getValue("plugin.rss.preference.proxy.port");
	public static String PREFERENCE_PROXY_INTERVAL = getValue("plugin.rss.preference.proxy.interval");

	/** TABLE VIEW */
	public static String VIEW_TABLE_COLUMN_SUBJECT = getValue("plugin.rss.view.table.column.subject");
	public static String VIEW_TABLE_COLUMN_TITLE = getValue("plugin.rss.view.table.column.title");
	public static String VIEW_TABLE_COLUMN_CREATOR = getValue("plugin.rss.view.table.column.creator");
	public static String VIEW_TABLE_COLUMN_DATE = getValue("plugin.rss.view.table.column.date");

	/** ERROR DIALOG TITLE AND MESSAGE */
	public static String ERROR_DIALOG_TITLE = getValue("plugin.rss.error.dialog.title");
	public static String ERROR_DIALOG_MESSAGE = getValue("plugin.rss.error.dialog.message");


	/**
	 * It is acquired using the key value of the resource bundle.<br/>
	 * 
	 * @param key
	 *            Resource Bundle key value
	 * @return Resource Bundle value : String
	 */
	private static String getValue(String key) {
		// The bundle is looked up on every call; ResourceBundle caches loaded bundles, so the file
		// is not reread each time.
		ResourceBundle rb = ResourceBundle.getBundle("Resource",
				Locale.getDefault());
		return rb.getString(key);
	}

	/**
	 * It is acquired using the key value of the resource bundle.<br/>
	 * 
	 * @param key
	 *            Resource Bundle key value
	 * @return Resources resource bundle value : String[]
	 */
	public static String[] getValueArray(String key) {
		List<String> valueList = new ArrayList<String>();
		ResourceBundle rb = ResourceBundle.getBundle("Resource",
				Locale.getDefault());
		// The enumeration also includes keys inherited from parent bundles.
		Enumeration<String> enu = rb.getKeys();
		while (enu.hasMoreElements()) {
			String str = enu.nextElement();
			// This matches any key containing the argument anywhere, not only as a prefix. For
			// example, "icon" matches both "plugin.checked.icon" and "plugin.unchecked.icon". The
			// result order follows the key enumeration, which is not sorted.
			if (str.indexOf(key) != -1) {
				valueList.add(getValue(str));
			}
		}

		return valueList.toArray(new String[valueList.size()]);
	}
}
