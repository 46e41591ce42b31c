package plugin.sympathy.rss.util;

/**
 * These are the codes placed in the error dialog's Status, one per exception type tested in
 * ExceptionHandler. The values run from 1 to 12 and are all distinct.
 */
public final class ERROR_CODE {
	/** not find class. */
	public static final int CLASS_NOT_FOUND_EXCEPTION = 1;
	/** You cannot access the field. */
	public static final int ILLEGAL_ACCESS_EXCEPTION = 2;
	/** Invoked method threw an exception. */
	public static final int INVOCATION_TARGET_EXCEPTION = 3;
	/** Method not found. */
	public static final int NO_SUCH_METHOD_EXCEPTION = 4;
	/** The class cannot be instantiated. */
	public static final int INSTANTIATION_EXCEPTION = 5;
	/** SQL */
	public static final int SQL_EXCEPTION = 6;
	/** file not found. */
	public static final int FILE_NOT_FOUND_EXCEPTION = 7;
	/** JAXB is error. */
	public static final int JAXB_EXCEPTION = 8;
	/** Argument value. */
	public static final int ILLEGAL_ARGUMENT_EXCEPTION = 9;
	/** IO error. */
	public static final int IO_EXCEPTION = 10;
	/** URL error. */
	public static final int MALFORMED_URL_EXCEPTION = 11;
	/** Parse error. */
	public static final int PARSE_EXCEPTION = 12;
}
