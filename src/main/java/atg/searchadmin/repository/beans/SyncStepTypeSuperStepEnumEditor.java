package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

/**
 * This is the property editor for the public enumerated property: 'superStepEnum'.
 **/
public class SyncStepTypeSuperStepEnumEditor extends PropertyEditorSupport
{
  /**
   * Returns the list of possible tags for this enumeration property.
   **/
  public String[] getTags()
  {
    // Hands out the shared static array, so writing into it alters the tags for every editor.
    return SyncStepTypeSuperStepEnum.sTags;
  }

  /**
   * Sets the current enumeration property value by looking up the
   * enumeration instance by tag.
   **/
  public void setAsText(String pValue)
  {
    // Despite the method name, the lookup uses the by-tag map, so the text must be one of the
    // three tags.
    setValue(RJSupport.getEnumerationByValue(
      /* pValue */         pValue,
      /* mInstanceByTag */ SyncStepTypeSuperStepEnum.sInstanceByTag,
      /* enumClass */      "atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum",
      /* propertyName */   "superStepEnum",
      /* beanClass */      "atg.searchadmin.repository.beans.SyncStepType"));
  }
}
