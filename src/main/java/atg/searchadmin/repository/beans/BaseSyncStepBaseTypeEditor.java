/*
 * Property editor for the base type: exposes BaseSyncStepBaseType.sTags as choices and resolves
 * text through RJSupport against the tag-keyed map.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class BaseSyncStepBaseTypeEditor extends PropertyEditorSupport {

  public String[] getTags() {
    return BaseSyncStepBaseType.sTags;
  }
 
  public void setAsText (String pText) {
    setValue(RJSupport.getEnumerationByValue(pText,
      BaseSyncStepBaseType.sInstanceByTag,
      "atg.searchadmin.repository.beans.BaseSyncStepBaseType",
      "baseType",
      "atg.searchadmin.repository.beans.SyncStepDefinition"));
  }
}
