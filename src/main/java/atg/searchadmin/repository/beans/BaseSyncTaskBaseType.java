package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
  * BaseSyncTaskBaseType is a class that enumerates
  * the legal values of the baseType property of the BaseSyncTask repository item type
  */
public class BaseSyncTaskBaseType
  implements Serializable
{

  /**
   * Only mTag is written when serialized, because mValue is transient. Changing this UID stops
   * streams written under the old one from reading back.
   */
  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------

  /**
    * Static array of tags for enumerated values
    */
  static String[] sTags = new String[] { "baseSyncTask", "syncTask" };

  /**
    * Static map of instances of enumerated values by tag
    */
  static Map sInstanceByTag;

  /**
    * Static map of instances of enumerated values by value
    */
  static Map sInstanceByValue;

  /**
    * The tag String value of this instance
    */
  String mTag;

  /**
    * The object value of this instance
    */
  transient Object mValue;

  //-------------------------------------
  // static variables
  //-------------------------------------

  /**
    * Singleton instance of an enumerated object
    */
  static BaseSyncTaskBaseType sBaseSyncTask;

  /**
    * Singleton instance of an enumerated object
    */
  static BaseSyncTaskBaseType sSyncTask;

  //-------------------------------------
  // constructors
  //-------------------------------------

  /**
    *
    * Constructor sets tag and value of enumerated object
    */
  public BaseSyncTaskBaseType (String pTag, Object pValue)
  {
    mTag   = pTag;
    mValue = pValue;
  }

  /**
    *
    * Default constructor
    */
  public BaseSyncTaskBaseType () {}

  //-------------------------------------
  // properties
  //-------------------------------------

  /**
    * This method returns the static BaseSyncTaskBaseType instance
    */
  public static BaseSyncTaskBaseType getBaseSyncTask () { return sBaseSyncTask; }

  /**
    * This method returns the static BaseSyncTaskBaseType instance
    */
  public static BaseSyncTaskBaseType getSyncTask () { return sSyncTask; }

  //-------------------------------------
  // methods
  //-------------------------------------

  /**
    *
    * return the string character value of the tag property
    */
  public String toString ()
  {
    return mTag;
  }

  /**
    *
    * Class initializer creates Singleton instances for each static object
    */
  static void initialize ()
    throws DataModelException
  {
    // Both instances go into local maps first, and the static fields are set only once both are
    // in, so those fields never point at a partly filled map. Until initialize runs, the maps and
    // both getters are null.
    Map tagMap_ = new HashMap ();
    Map valMap_ = new HashMap ();

    // Tag and value are the same string, so both maps use the same keys. A second call builds new
    // instances, and objects from earlier calls no longer match the registered ones by identity.
    sBaseSyncTask = new BaseSyncTaskBaseType ("baseSyncTask", "baseSyncTask" );
    tagMap_.put (sBaseSyncTask.mTag,sBaseSyncTask);
    valMap_.put (sBaseSyncTask.mValue,sBaseSyncTask);

    sSyncTask = new BaseSyncTaskBaseType ("syncTask", "syncTask" );
    tagMap_.put (sSyncTask.mTag,sSyncTask);
    valMap_.put (sSyncTask.mValue,sSyncTask);


    sInstanceByTag = tagMap_;
    sInstanceByValue = valMap_;
  }

  /**
    *
    * Enumerated object conforms to Serializable by way of the readResolve method
    */
  Object readResolve ()
    throws ObjectStreamException
  {
    // Replaces the deserialized copy, whose mValue is null, with the instance registered under its
    // tag. This requires initialize to have run.
    return RJSupport.resolveEnumerationValue
            (mTag,sInstanceByTag,"atg.searchadmin.repository.beans.BaseSyncTaskBaseType",
             "baseType","atg.searchadmin.repository.beans.SyncTask");
  }

}   // end of class
