package atg.searchadmin.adapter.base.filetrack;

import atg.nucleus.GenericService;

/**
 * Nucleus service for file system tracking.
 * 
 */
public class FileSystemTrackingService extends GenericService {
  /**
   * Class version string.
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileSystemTrackingService.java#2 $$Change: 651448 $";
}
