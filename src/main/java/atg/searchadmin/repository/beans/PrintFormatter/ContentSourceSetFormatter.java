/*
 * Appends a debug description of a content source to the caller's StringBuffer: its id, plus, at
 * detail 1 or more, its adapter id and its comma-joined members printed through StringFormatter.
 */
package atg.searchadmin.repository.beans.PrintFormatter;

import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.utils.DebugHelper;

/**
 * Formatter for a CSS
 */
public class ContentSourceSetFormatter 
  implements DebugHelper.PrintFormatter{
  
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/PrintFormatter/ContentSourceSetFormatter.java#2 $$Change: 651448 $";
  
  /**
   * Set once by the constructor; 0 or less prints the id alone.
   */
  int mDetail=0;
  
  public ContentSourceSetFormatter(int pDetail){
    mDetail = pDetail;
  }
  

  public StringBuffer appendFormatted(StringBuffer pSB, Object pO){
    ContentSource css = (ContentSource)pO;
    // A null argument casts without error, so it gets a marker instead.
    if (css==null){
      pSB.append("<NOT A CSS>");
    } else {
      pSB.append("CSS.Id="+css.getId());
      if (mDetail >= 1){
        pSB.append(" CSS.Adapter.Id="+css.getContentSourceAdapter().getId());
        pSB.append(" CSS.Member=");
        pSB.append(DebugHelper.printCollection(css.getMembers(), new StringFormatter(), ","));
      }
    }
    
    return pSB;
  }
}
