/*
 * Property editor that offers the selection type's tags as its choices and turns text into a
 * constant by passing it, along with the tag-keyed map, to RJSupport.getEnumerationByValue.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class BaseCustomizationDataSelectionSelectionTypeEditor extends PropertyEditorSupport {

  /**
   * Returns the shared static array itself rather than a copy.
   */
  public String[] getTags() {
    return BaseCustomizationDataSelectionSelectionType.sTags;
  }
 
  public void setAsText (String pText) {
    setValue(RJSupport.getEnumerationByValue(pText,
      BaseCustomizationDataSelectionSelectionType.sInstanceByTag,
      "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType",
      "selectionType",
      "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection"));
  }
}
