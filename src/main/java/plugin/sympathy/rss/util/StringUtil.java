package plugin.sympathy.rss.util;

/**
 * Model:StringUtil<br/>
 * isAllNull<br/>
 * isInNull<br/>
 * isNull<br/>
 * 
 */
public final class StringUtil {

	/**
	 * isAllNull.<br/>
	 * Determines whether or not all the null parameters.<br/>
	 * 
	 * @param strs
	 *            String
	 * @return true = all null or empty, false = at least one not null
	 */
	public static boolean isAllNull(String... strs) {
		// With no arguments the loop is skipped and true is returned.
		for (String str : strs) {
			if (!isNull(str)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * isInNull.<br/>
	 * Determines whether at least one parameter is null.<br/>
	 * 
	 * @param strs
	 *            String
	 * @return true = null or false = not null
	 */
	public static boolean isInNull(String... strs) {
		// With no arguments the loop is skipped and false is returned.
		for (String str : strs) {
			if (isNull(str)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * isNull.<br/>
	 * String is null or empty
	 * 
	 * @param str
	 *            String
	 * @return String is null or empty
	 */
	public static boolean isNull(String str) {
		// A whitespace-only string counts as not empty.
		if (str == null || str.equals("") || str.length() == 0) {
			return true;
		}
		return false;
	}

}
