/*
 * Appends an EJB local object's primary key, as text, to the caller's StringBuffer for debug
 * output.
 */
package atg.searchadmin.repository.beans.PrintFormatter;

import atg.searchadmin.utils.DebugHelper;

import javax.ejb.EJBLocalObject;

/**
 * Formatter for EJB local objects, printing their primary key.
 */
public class EJBLocalObjectFormatter implements DebugHelper.PrintFormatter{
  
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/PrintFormatter/EJBLocalObjectFormatter.java#2 $$Change: 651448 $";
  

  public StringBuffer appendFormatted(StringBuffer pSB, Object pO){
    // Any other type throws ClassCastException, and null throws NullPointerException at
    // getPrimaryKey.
    EJBLocalObject ejbLocalObject = (EJBLocalObject)pO;
    return pSB.append(ejbLocalObject.getPrimaryKey().toString());
  }
}
