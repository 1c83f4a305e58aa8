package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

/**
 * This is the property editor for the public enumerated property: 'enum'.
 **/
public class SyncStepTypeEnumEditor extends PropertyEditorSupport
{
  /**
   * Returns the list of possible tags for this enumeration property.
   **/
  public String[] getTags()
  {
    // Returns the shared static array itself, so a caller writing into it changes the tags every
    // editor sees.
    return SyncStepTypeEnum.sTags;
  }

  /**
   * Sets the current enumeration property value by looking up the
   * enumeration instance by tag.
   **/
  public void setAsText(String pValue)
  {
    // The lookup goes through the by-tag map, so the text must be a tag such as "harvest_step".
    setValue(RJSupport.getEnumerationByValue(
      /* pValue */         pValue,
      /* mInstanceByTag */ SyncStepTypeEnum.sInstanceByTag,
      /* enumClass */      "atg.searchadmin.repository.beans.SyncStepTypeEnum",
      /* propertyName */   "enum",
      /* beanClass */      "atg.searchadmin.repository.beans.SyncStepType"));
  }
}
