/*
 * Maps an exception to one of the ERROR_CODE values by checking its class, then opens a JFace
 * error dialog whose Status carries that code, the exception's message and the exception itself.
 * Both exceptionHandler overloads store the exception, shell and optional message in fields and
 * then call controlException, which reads them. An exception of a type not listed opens no dialog.
 */
package plugin.sympathy.rss.util;

import de.nava.informa.core.ParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.sql.SQLException;

import javax.xml.bind.JAXBException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Model:ExceptionHandler<br>
 * Get the error information to generate the error dialog.<br>
 * 
 */
public class ExceptionHandler {
	private Shell _parentShell;
	private Exception _e;
	private String _message;

	public ExceptionHandler() {

	}

	/** handle the exception. */
	public void exceptionHandler(Exception e, Shell parentShell) {
		_parentShell = parentShell;
		_e = e;
		controlException();
	}

	/** handle the exception with an additional message. */
	public void exceptionHandler(Exception e, Shell parentShell, String message) {
		_parentShell = parentShell;
		_e = e;
		// Kept in a field so that openErrorDialog can append it to the exception's message.
		_message = message;
		controlException();
	}

	/**
	 * Perform an exception classification.<br>
	 * Is determined not use polymorphism.<br>
	 */
	private void controlException() {
		// The checks run in order and stop at the first match, so FileNotFoundException and
		// MalformedURLException, both IOException subclasses, must stay above the IOException
		// check to keep their own codes.
		if (_e instanceof ClassNotFoundException) {
			openErrorDialog(ERROR_CODE.CLASS_NOT_FOUND_EXCEPTION);
		} else if (_e instanceof IllegalAccessException) {
			openErrorDialog(ERROR_CODE.ILLEGAL_ACCESS_EXCEPTION);
		} else if (_e instanceof InvocationTargetException) {
			openErrorDialog(ERROR_CODE.INVOCATION_TARGET_EXCEPTION);
		} else if (_e instanceof NoSuchMethodException) {
			openErrorDialog(ERROR_CODE.NO_SUCH_METHOD_EXCEPTION);
		} else if (_e instanceof InstantiationException) {
			openErrorDialog(ERROR_CODE.INSTANTIATION_EXCEPTION);
		} else if (_e instanceof SQLException) {
			openErrorDialog(ERROR_CODE.SQL_EXCEPTION);
		} else if (_e instanceof FileNotFoundException) {
			openErrorDialog(ERROR_CODE.FILE_NOT_FOUND_EXCEPTION);
		} else if (_e instanceof JAXBException) {
			openErrorDialog(ERROR_CODE.JAXB_EXCEPTION);
		} else if (_e instanceof IllegalArgumentException) {
			openErrorDialog(ERROR_CODE.ILLEGAL_ARGUMENT_EXCEPTION);
		} else if (_e instanceof MalformedURLException) {
			openErrorDialog(ERROR_CODE.MALFORMED_URL_EXCEPTION);
		} else if (_e instanceof IOException) {
			openErrorDialog(ERROR_CODE.IO_EXCEPTION);
		} else if (_e instanceof ParseException) {
			openErrorDialog(ERROR_CODE.PARSE_EXCEPTION);
		}
	}

	/** create Dialog which you shows error. */
	private void openErrorDialog(int errorCode) {
		/** create IStatus Object */
		IStatus status = null;
		// StringUtil.isNull treats null and "" alike, so an empty message adds nothing; otherwise
		// an exception message "Connection refused" with the message "check proxy" becomes those
		// two texts on two lines.
		if (StringUtil.isNull(_message)) {
			status = new Status(IStatus.ERROR, "SympathyRSS", errorCode, _e.getMessage(), _e);
		} else {
			status = new Status(IStatus.ERROR, "SympathyRSS", errorCode, _e.getMessage() + "\n" + _message, _e);
		}
		/** OPEN ErrorDialog */
		ErrorDialog.openError(_parentShell, RESOURCE_CONST.ERROR_DIALOG_TITLE, RESOURCE_CONST.ERROR_DIALOG_MESSAGE,
				status);
	}
}
