package atg.searchadmin.adapter.customization;

import atg.search.adapter.exception.AdapterException;

import java.util.Set;

/**
 * This interface is used to retrieve information about customization data
 * adapters that have been registered with SearchAdmin.
 */
public interface AvailableCustomizationDataAdapters {
  /**
   * Revision marker only. getAvailableAdapters returns a raw Set, so each caller casts the adapter
   * ids it reads from it to the type it expects.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/AvailableCustomizationDataAdapters.java#2 $$Change: 651448 $";

  /**
   * This method returns a <code>Set</code> of all the ids of the customization 
   * data adapters known to SearchAdmin.  
   * @return set of customization data adapter ids.
   * @throws AdapterException if unable to retrieve 
   *                          customization data adapter ids.
   */
  public Set getAvailableAdapters() throws AdapterException;
}
