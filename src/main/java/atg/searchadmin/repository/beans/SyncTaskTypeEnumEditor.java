package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for SyncTaskTypeEnum values
 */
public class SyncTaskTypeEnumEditor 
  extends PropertyEditorSupport
{
  /**
   * Return the list of tags for the enumeration values.
   */
  public String [] getTags() 
  {
    // The shared static array is returned, not a copy. Any change a caller makes to it changes the
    // tag list for every user.
    return SyncTaskTypeEnum.sTags;
  }

  /**
   * Set the value as the enumeration object that the tag corresponds
   * to.
   */
  public void setAsText(String text) 
  {
    // The text is looked up in the tag map. That map is null until SyncTaskTypeEnum.initialize()
    // has run.
    setValue(RJSupport.getEnumerationByValue(text, 
                                             SyncTaskTypeEnum.sInstanceByTag,
                                             "atg.searchadmin.repository.beans.SyncTaskTypeEnum", 
                                             "enum", 
                                             "atg.searchadmin.repository.beans.SyncTaskType"));
  }
}
