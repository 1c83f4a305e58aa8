package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

/**
  * BaseSyncTaskBaseTypeEditor is a PropertyEditor that converts a 
  * string value to a BaseSyncTaskBaseType instance.
  */
public class BaseSyncTaskBaseTypeEditor
  extends PropertyEditorSupport
{

  //-------------------------------------
  // constructors
  //-------------------------------------

  /**
    *
    * Default constructor
    */
  public BaseSyncTaskBaseTypeEditor () 
  { 
  }

  //-------------------------------------
  // properties
  //-------------------------------------

  /**
    *
    * Return a list of tags for the enumerated object
    */
  public String[] getTags () { return BaseSyncTaskBaseType.sTags; }

  //-------------------------------------
  // methods
  //-------------------------------------

  /**
    *
    * Set the instance of BaseSyncTaskBaseType which matches the 
    * String value passed in.
    */
  public void setAsText (String pText)
  {
    // The text is looked up in the by-tag map, so it must equal a tag such as "syncTask". Here
    // tags and values are the same strings, so either reading yields the same instance.
    setValue(RJSupport.getEnumerationByValue
              (pText,BaseSyncTaskBaseType.sInstanceByTag,
               "atg.searchadmin.repository.beans.BaseSyncTaskBaseType",
               "baseType","atg.searchadmin.repository.beans.SyncTask"));
  }

}   // end of class
