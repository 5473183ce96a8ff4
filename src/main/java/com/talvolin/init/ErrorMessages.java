package com.talvolin.init;

/**
* @ContentName: ErrorMessages
* @Description: Just to get Error messages of ERROR & RESULT codes.
*/
public class ErrorMessages {
	/**
	 * @Name: getErrorMessage
	 * @Param: error code from the IR Blaster Service
	 * @Return: Error or Result message
	 * @Description: Give the error message corresponding to the result received
	 */
	public static String getErrorMessage(int errno) {
		// Codes not listed below, including 2 to 6 and 16, fall through to the generic "Error."
		// text.
		String str = "Error.";
		switch(errno) {
			case 0:
				str = "Success.";
				break;
			// Code 1 gives the same text as the default.
			case 1:
				str = "Error.";
				break;
			case 7:
				str = "Out of Memory in TalvoLin.";
				break;
			case 8:
				str = "Maximum devices allowed has reached.";
				break;
			case 9:
				str = "SDK services are not ready during the initialization process.";
				break;
			case 10:
				str = "Invalid Authentication Key.";
				break;
			case 11:
				str = "Error occurred while opening database.";
				break;
			case 12:
				str = "IR learning is failed.";
				break;
			case 13:
				str = "IR learning is timed out.";
				break;
			case 14:
				str = "IR learning is aborted.";
				break;
			case 15:
				str = "Maximum learned functions allowed has reached.";
				break;
			case 17:
				str = "Cannot delete this device.";
				break;
			case 18:
				str = "IR port is disabled by MDM policy.";
				break;
		}
		return str;
	}

}
