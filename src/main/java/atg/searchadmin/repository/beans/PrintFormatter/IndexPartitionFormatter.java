/*
 * Appends a debug description of a logical partition to the caller's StringBuffer: its id, plus
 * its parent index id at detail 1 or more.
 */
package atg.searchadmin.repository.beans.PrintFormatter;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.searchadmin.utils.DebugHelper;

/**
 * Formatter for an IndexPartition
 */
public class IndexPartitionFormatter
  implements DebugHelper.PrintFormatter{
  
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/PrintFormatter/IndexPartitionFormatter.java#2 $$Change: 651448 $";
  
  /**
   * Set once by the constructor; 0 or less prints the id alone.
   */
  int mDetail=0;
  
  public IndexPartitionFormatter(int pDetail){
    mDetail = pDetail;
  }
  

  public StringBuffer appendFormatted(StringBuffer pSB, Object pO){
    LogicalPartition ip = (LogicalPartition)pO;
    // Null casts without error and is written as a marker.
    if (ip==null){
      pSB.append("<NOT A CSS>");
    } else {
      pSB.append("PhysicalPartition.Id="+ip.getId());
      if (mDetail >= 1){
        pSB.append(" PhysicalPartition.parentIndex.Id"+ip.getParentIndex().getId());
      }
    }
    
    return pSB;
  }
}
