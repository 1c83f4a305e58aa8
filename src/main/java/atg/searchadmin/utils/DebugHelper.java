package atg.searchadmin.utils;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class gets string representation of 'complex' objects for logging.
 * 
 */
public class DebugHelper {
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/DebugHelper.java#2 $$Change: 651448 $";

	/**
	 * Returns string representation of items in collection, using PrintFormatter
	 * for formatting and provided separator.
	 * @param pC Collection of items to format
	 * @param pIF Methods for formatting single item
	 * @param pSeparator separator
	 * @return string representation of items in collection
	 * @see
	 *      atg.searchadmin.utils.DebugHelper.PrintFormatter#appendFormatted(StringBuffer,
	 *      Object)
	 */
	public static String printCollection(Collection pC, PrintFormatter pIF,
			String pSeparator) {
		StringBuffer sb = new StringBuffer();
		// The separator goes only between items, so there is no trailing separator. An empty
		// collection yields "".
		for (Iterator itr = pC.iterator(); itr.hasNext();) {
			// The StringBuffer returned by the formatter is ignored. Formatters must append to the
			// buffer they are given.
			pIF.appendFormatted(sb, itr.next());
			if (itr.hasNext()) {
				sb.append(pSeparator);
			}
		}
		return sb.toString();
	}

	/**
	 * This interface provides base method for formatting object to string
	 * representation.
	 */
	public interface PrintFormatter {
		public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/DebugHelper.java#2 $$Change: 651448 $";

		/**
		 * This method formats specified item; this formatted string
		 * representation should be placed in pBuffer.
		 * @param pBuffer target StringBuffer
		 * @param pItem an item that should be converted to string
		 */
		public StringBuffer appendFormatted(StringBuffer pBuffer, Object pItem);
	}
}
