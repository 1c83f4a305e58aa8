package atg.searchadmin.adapter.customization;

/**
 * This interface defines methods which are used to register/unregister
 * customization data files with SearchAdmin.
 */
public interface CustomizationDataFileSet {
  /**
   * This interface defines no constants for pType. Its allowed values come from whatever
   * implements registration.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/CustomizationDataFileSet.java#2 $$Change: 651448 $";

  /**
   * This method registers a customization data file with SearchAdmin.
   * @param pPath the customization data file to register
   * @param pType The moduleDataFileType
   */
  public void registerCustomizationDataFile(String pPath, int pType);
  
  /**
   * This method unregisters a customization data file with SearchAdmin.
   * @param pPath the customization data file to unregister
   */
  public void unregisterCustomizationDataFile(String pPath);
}
