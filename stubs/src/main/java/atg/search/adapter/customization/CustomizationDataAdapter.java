// Stand-in for the search module's atg.search.adapter.customization.CustomizationDataAdapter: a
// component that offers customization items by type and id.
package atg.search.adapter.customization;

import atg.search.adapter.exception.CustomizationItemNotFoundException;

import java.util.Collection;
import java.util.List;

public interface CustomizationDataAdapter {
  /**
   * True when every item the adapter offers for a project applies (selection members are then
   * ignored); false when only the selected items apply.
   */
  boolean isAutoApplyAll();

  /** The item of this type and id; throws if there is none. */
  CustomizationItem getCustomizationItem(CustomizationType pType, String pId)
      throws CustomizationItemNotFoundException;

  /** The CustomizationTypes this adapter offers items of. */
  Collection getSupportedCustomizationTypes();

  /** Ids (Strings) of the items of this type that apply to the project. */
  List enumerateAutoApplyCustomizationItemsByTypeAndProject(CustomizationType pType, String pProjectId);
}
