/*
 * Appends any object as it is to the caller's StringBuffer, for use where DebugHelper needs a
 * plain formatter.
 */
package atg.searchadmin.repository.beans.PrintFormatter;

import atg.searchadmin.utils.DebugHelper;

/**
 * Formatter for a String.
 */
public class StringFormatter implements DebugHelper.PrintFormatter{
  
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/PrintFormatter/StringFormatter.java#2 $$Change: 651448 $";
  

  public StringBuffer appendFormatted(StringBuffer pSB, Object pO){
    // append(Object) writes String.valueOf, so null becomes the text null.
    pSB.append(pO);
    return pSB;
  }
}
