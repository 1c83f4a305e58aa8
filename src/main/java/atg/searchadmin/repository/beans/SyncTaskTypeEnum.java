/*
 * Provides a fixed set of fourteen sync task type constants as serializable singleton objects,
 * each pairing a string tag with an identical string value. The initialize() method must run
 * before use: it creates every instance, stores it in its static field and registers it in two
 * lookup maps, one keyed by tag and one by value. Until then every static getter and both maps
 * return null. The sTags array lists the same fourteen tags in the same order, for editors that
 * offer a choice of values. On deserialization, readResolve swaps the incoming copy for the
 * registered instance with the same tag, so identity comparison with the getters keeps working.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances of the SyncTaskTypeEnum class represent an enumerated list
 * of values.
 *
 */
public class SyncTaskTypeEnum 
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  

  /** The fields */
  String mTag;
  /**
   * Being transient, the value is not written to the stream, so a freshly read copy holds null
   * here; that is why readResolve looks the instance up by mTag alone.
   */
  transient Object mValue;

  /** Access to valid instances */
  static Map sInstanceByTag;

  /**
   * Keyed by each instance's mValue. Every value equals its tag, so this map and sInstanceByTag
   * hold the same keys.
   */
  static Map sInstanceByValue;

  /**
   * List of all valid tags
   */
  static String [] sTags = 
  {
    "complete", 
    "incremental", 
    "custom", 
    "harvest_only", 
    "apply_post_index_customization_only", 
    "deploy_only", 
    "estimate_index_size", 
    "test", 
    "push_customization_real_time", 
    "add_remove_partition", 
    "revert_index", 
    "deploy_historical", 
    "apply_pre_index_customization_only", 
    "full_selected_content"
  };

  /** 
   * Constructor 
   */
  public SyncTaskTypeEnum(String pTag, Object pValue) 
  {
    // Instances built directly with this constructor are not added to either map; lookups by tag
    // return only the objects created in initialize().
    mTag = pTag;
    mValue = pValue;
  }

  /** 
   * Default constructor.
   */
  public SyncTaskTypeEnum()
  {
  }

  /** Static instances */
  static SyncTaskTypeEnum sComplete;
  /**
   * Each of these stays null until initialize() assigns it.
   */
  static SyncTaskTypeEnum sIncremental;
  static SyncTaskTypeEnum sCustom;
  static SyncTaskTypeEnum sHarvestOnly;
  static SyncTaskTypeEnum sApplyPostIndexCustomizationOnly;
  static SyncTaskTypeEnum sDeployOnly;
  static SyncTaskTypeEnum sEstimateIndexSize;
  static SyncTaskTypeEnum sTest;
  static SyncTaskTypeEnum sPushCustomizationRealTime;
  static SyncTaskTypeEnum sAddRemovePartition;
  static SyncTaskTypeEnum sRevertIndex;
  static SyncTaskTypeEnum sDeployHistorical;
  static SyncTaskTypeEnum sApplyPreIndexCustomizationOnly;
  static SyncTaskTypeEnum sFullSelectedContent;

  /**
   * Accessors for the valid instances of the enumeration class.
   */

  public static SyncTaskTypeEnum getComplete() 
  {
    return sComplete;
  }

  public static SyncTaskTypeEnum getIncremental() 
  {
    return sIncremental;
  }

  public static SyncTaskTypeEnum getCustom() 
  {
    return sCustom;
  }

  public static SyncTaskTypeEnum getHarvestOnly() 
  {
    return sHarvestOnly;
  }

  public static SyncTaskTypeEnum getApplyPostIndexCustomizationOnly() 
  {
    return sApplyPostIndexCustomizationOnly;
  }

  public static SyncTaskTypeEnum getDeployOnly() 
  {
    return sDeployOnly;
  }

  public static SyncTaskTypeEnum getEstimateIndexSize() 
  {
    return sEstimateIndexSize;
  }

  public static SyncTaskTypeEnum getTest() 
  {
    return sTest;
  }

  public static SyncTaskTypeEnum getPushCustomizationRealTime() 
  {
    return sPushCustomizationRealTime;
  }

  public static SyncTaskTypeEnum getAddRemovePartition() 
  {
    return sAddRemovePartition;
  }

  public static SyncTaskTypeEnum getRevertIndex() 
  {
    return sRevertIndex;
  }

  public static SyncTaskTypeEnum getDeployHistorical() 
  {
    return sDeployHistorical;
  }

  public static SyncTaskTypeEnum getApplyPreIndexCustomizationOnly() 
  {
    return sApplyPreIndexCustomizationOnly;
  }

  public static SyncTaskTypeEnum getFullSelectedContent() 
  {
    return sFullSelectedContent;
  }





  /**
   * Get the String representation of the tag
   */
  public String toString()
  {
    // Returns null for an instance made with the default constructor.
    return mTag;
  }

  /**
   * Helper method to initialize all the static instances
   */
  static void initialize()
    throws DataModelException {
    // Entries are collected in local maps and assigned to the static fields only at the end, so
    // the static maps are replaced only once all fourteen entries are in.
    Map m = new HashMap();
    Map m2 = new HashMap();

    // Each call to initialize() creates new objects. References obtained from an earlier call are
    // then no longer identical to the mapped instances.
    sComplete = new SyncTaskTypeEnum("complete", "complete");
    m.put(sComplete.mTag, sComplete);
    m2.put(sComplete.mValue, sComplete);

    sIncremental = new SyncTaskTypeEnum("incremental", "incremental");
    m.put(sIncremental.mTag, sIncremental);
    m2.put(sIncremental.mValue, sIncremental);

    sCustom = new SyncTaskTypeEnum("custom", "custom");
    m.put(sCustom.mTag, sCustom);
    m2.put(sCustom.mValue, sCustom);

    sHarvestOnly = new SyncTaskTypeEnum("harvest_only", "harvest_only");
    m.put(sHarvestOnly.mTag, sHarvestOnly);
    m2.put(sHarvestOnly.mValue, sHarvestOnly);

    sApplyPostIndexCustomizationOnly = new SyncTaskTypeEnum("apply_post_index_customization_only", "apply_post_index_customization_only");
    m.put(sApplyPostIndexCustomizationOnly.mTag, sApplyPostIndexCustomizationOnly);
    m2.put(sApplyPostIndexCustomizationOnly.mValue, sApplyPostIndexCustomizationOnly);

    sDeployOnly = new SyncTaskTypeEnum("deploy_only", "deploy_only");
    m.put(sDeployOnly.mTag, sDeployOnly);
    m2.put(sDeployOnly.mValue, sDeployOnly);

    sEstimateIndexSize = new SyncTaskTypeEnum("estimate_index_size", "estimate_index_size");
    m.put(sEstimateIndexSize.mTag, sEstimateIndexSize);
    m2.put(sEstimateIndexSize.mValue, sEstimateIndexSize);

    sTest = new SyncTaskTypeEnum("test", "test");
    m.put(sTest.mTag, sTest);
    m2.put(sTest.mValue, sTest);

    sPushCustomizationRealTime = new SyncTaskTypeEnum("push_customization_real_time", "push_customization_real_time");
    m.put(sPushCustomizationRealTime.mTag, sPushCustomizationRealTime);
    m2.put(sPushCustomizationRealTime.mValue, sPushCustomizationRealTime);

    sAddRemovePartition = new SyncTaskTypeEnum("add_remove_partition", "add_remove_partition");
    m.put(sAddRemovePartition.mTag, sAddRemovePartition);
    m2.put(sAddRemovePartition.mValue, sAddRemovePartition);

    sRevertIndex = new SyncTaskTypeEnum("revert_index", "revert_index");
    m.put(sRevertIndex.mTag, sRevertIndex);
    m2.put(sRevertIndex.mValue, sRevertIndex);

    sDeployHistorical = new SyncTaskTypeEnum("deploy_historical", "deploy_historical");
    m.put(sDeployHistorical.mTag, sDeployHistorical);
    m2.put(sDeployHistorical.mValue, sDeployHistorical);

    sApplyPreIndexCustomizationOnly = new SyncTaskTypeEnum("apply_pre_index_customization_only", "apply_pre_index_customization_only");
    m.put(sApplyPreIndexCustomizationOnly.mTag, sApplyPreIndexCustomizationOnly);
    m2.put(sApplyPreIndexCustomizationOnly.mValue, sApplyPreIndexCustomizationOnly);

    sFullSelectedContent = new SyncTaskTypeEnum("full_selected_content", "full_selected_content");
    m.put(sFullSelectedContent.mTag, sFullSelectedContent);
    m2.put(sFullSelectedContent.mValue, sFullSelectedContent);



    // Publishing the tag map is what lets readResolve and the property editor resolve tags to
    // instances.
    sInstanceByTag = m;
    sInstanceByValue = m2;
  }

  /**
   * Support the transformation to or from Java serialization.  
   * This method is called when the class is read back in during 
   * deserialization.
   * @return the singleton object that this object represents.
   */
  Object readResolve() 
    throws ObjectStreamException 
  {
    // Resolution goes through the tag map with the recorded tag. For example, a stream holding the
    // tag "deploy_only" resolves to the sDeployOnly object, so == against getDeployOnly() holds.
    // The class and type names identify this enumeration to the shared support code.
    return RJSupport.resolveEnumerationValue(mTag, 
                                             sInstanceByTag, 
                                             "atg.searchadmin.repository.beans.SyncTaskTypeEnum", 
                                             "enum", 
                                             "atg.searchadmin.repository.beans.SyncTaskType");
  }
}
