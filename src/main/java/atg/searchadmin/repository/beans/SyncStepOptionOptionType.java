/*
 * Enumeration-style type for a sync step option's option type, with fifteen shared instances whose
 * tag and value are the same string. Until the package-private initialize() runs, every getter
 * returns null and both lookup maps are null, so it must run before any getter, readResolve or the
 * editor's setAsText is used. The static block fills only the tag list. readResolve maps a
 * deserialized copy back through the tag map. SyncStepOptionOptionTypeEditor reads sTags and
 * sInstanceByTag directly.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SyncStepOptionOptionType implements Serializable {
   private static final long serialVersionUID = 1L;
   /**
    * Fifteen tags in the same order as initialize() creates the instances. They are set by the
    * static initializer, so they are available before initialize() runs.
    */
   static String[] sTags;
   /**
    * Maps each tag string to its shared instance. It is null until initialize() assigns it.
    */
   static Map sInstanceByTag;
   /**
    * Maps each value to its shared instance. Because every value here equals its tag, this map
    * holds the same keys as sInstanceByTag.
    */
   static Map sInstanceByValue;
   String mTag;
   /**
    * Transient, so a deserialized copy carries only mTag. The instance restored through
    * readResolve is what supplies the value again.
    */
   transient Object mValue;
   /**
    * Shared instances, one per tag. Each stays null until initialize() assigns it.
    */
   static SyncStepOptionOptionType sHarvestHarvestContent;
   static SyncStepOptionOptionType sHarvestUseLocalContentIfAvailable;
   static SyncStepOptionOptionType sHarvestDoNotHarvest;
   static SyncStepOptionOptionType sPartitionUseCleanPartition;
   static SyncStepOptionOptionType sPartitionUseExistingPartition;
   static SyncStepOptionOptionType sPreIndexCustomizationsLoadLatest;
   static SyncStepOptionOptionType sPreIndexCustomizationsUseExisting;
   static SyncStepOptionOptionType sContentBuildIndex;
   static SyncStepOptionOptionType sContentUpdateIndex;
   static SyncStepOptionOptionType sContentDoNotIndex;
   static SyncStepOptionOptionType sPostIndexCustomizationLoadLatest;
   static SyncStepOptionOptionType sPostIndexCustomizationUseExisting;
   static SyncStepOptionOptionType sDeploymentDeployIndex;
   static SyncStepOptionOptionType sDeploymentDoNotDeployIndex;
   static SyncStepOptionOptionType sIndexingDefaultOption;

   /**
    * Used by initialize() with tag and value both set to the same string, for example
    * "Content_BuildIndex" for both.
    */
   public SyncStepOptionOptionType(String pTag, Object pValue) {
      this.mTag = pTag;
      this.mValue = pValue;
   }

   /**
    * Leaves mTag null, so toString() on such an instance returns null.
    */
   public SyncStepOptionOptionType() {
   }

   /**
    * Each getter only returns a static field that initialize() sets. It does no lookup and no lazy
    * creation.
    */
   public static SyncStepOptionOptionType getHarvestHarvestContent() {
      return sHarvestHarvestContent;
   }

   public static SyncStepOptionOptionType getHarvestUseLocalContentIfAvailable() {
      return sHarvestUseLocalContentIfAvailable;
   }

   public static SyncStepOptionOptionType getHarvestDoNotHarvest() {
      return sHarvestDoNotHarvest;
   }

   public static SyncStepOptionOptionType getPartitionUseCleanPartition() {
      return sPartitionUseCleanPartition;
   }

   public static SyncStepOptionOptionType getPartitionUseExistingPartition() {
      return sPartitionUseExistingPartition;
   }

   public static SyncStepOptionOptionType getPreIndexCustomizationsLoadLatest() {
      return sPreIndexCustomizationsLoadLatest;
   }

   public static SyncStepOptionOptionType getPreIndexCustomizationsUseExisting() {
      return sPreIndexCustomizationsUseExisting;
   }

   public static SyncStepOptionOptionType getContentBuildIndex() {
      return sContentBuildIndex;
   }

   public static SyncStepOptionOptionType getContentUpdateIndex() {
      return sContentUpdateIndex;
   }

   public static SyncStepOptionOptionType getContentDoNotIndex() {
      return sContentDoNotIndex;
   }

   public static SyncStepOptionOptionType getPostIndexCustomizationLoadLatest() {
      return sPostIndexCustomizationLoadLatest;
   }

   public static SyncStepOptionOptionType getPostIndexCustomizationUseExisting() {
      return sPostIndexCustomizationUseExisting;
   }

   public static SyncStepOptionOptionType getDeploymentDeployIndex() {
      return sDeploymentDeployIndex;
   }

   public static SyncStepOptionOptionType getDeploymentDoNotDeployIndex() {
      return sDeploymentDoNotDeployIndex;
   }

   public static SyncStepOptionOptionType getIndexingDefaultOption() {
      return sIndexingDefaultOption;
   }

   /**
    * Returns the tag, the same string that the editor lists through getTags() and that setAsText
    * accepts.
    */
   public String toString() {
      return this.mTag;
   }

   /**
    * Builds every instance and both maps in local variables, then publishes the two maps last. The
    * static map fields are therefore replaced only once all fifteen entries are in. A second call
    * creates new instances and new maps, so instances obtained earlier no longer match the getters
    * by identity.
    */
   static void initialize() throws DataModelException {
      // m is keyed by tag and m2 by value. Each instance is put into both right after it is
      // created.
      Map m = new HashMap();
      Map m2 = new HashMap();
      // Each block follows the same three steps: create the instance, put it in m under its tag,
      // and put it in m2 under its value. For this tag both keys are "Harvest_HarvestContent".
      sHarvestHarvestContent = new SyncStepOptionOptionType("Harvest_HarvestContent", "Harvest_HarvestContent");
      m.put(sHarvestHarvestContent.mTag, sHarvestHarvestContent);
      m2.put(sHarvestHarvestContent.mValue, sHarvestHarvestContent);
      sHarvestUseLocalContentIfAvailable = new SyncStepOptionOptionType("Harvest_UseLocalContentIfAvailable", "Harvest_UseLocalContentIfAvailable");
      m.put(sHarvestUseLocalContentIfAvailable.mTag, sHarvestUseLocalContentIfAvailable);
      m2.put(sHarvestUseLocalContentIfAvailable.mValue, sHarvestUseLocalContentIfAvailable);
      sHarvestDoNotHarvest = new SyncStepOptionOptionType("Harvest_DoNotHarvest", "Harvest_DoNotHarvest");
      m.put(sHarvestDoNotHarvest.mTag, sHarvestDoNotHarvest);
      m2.put(sHarvestDoNotHarvest.mValue, sHarvestDoNotHarvest);
      sPartitionUseCleanPartition = new SyncStepOptionOptionType("Partition_UseCleanPartition", "Partition_UseCleanPartition");
      m.put(sPartitionUseCleanPartition.mTag, sPartitionUseCleanPartition);
      m2.put(sPartitionUseCleanPartition.mValue, sPartitionUseCleanPartition);
      sPartitionUseExistingPartition = new SyncStepOptionOptionType("Partition_UseExistingPartition", "Partition_UseExistingPartition");
      m.put(sPartitionUseExistingPartition.mTag, sPartitionUseExistingPartition);
      m2.put(sPartitionUseExistingPartition.mValue, sPartitionUseExistingPartition);
      sPreIndexCustomizationsLoadLatest = new SyncStepOptionOptionType("PreIndexCustomizations_LoadLatest", "PreIndexCustomizations_LoadLatest");
      m.put(sPreIndexCustomizationsLoadLatest.mTag, sPreIndexCustomizationsLoadLatest);
      m2.put(sPreIndexCustomizationsLoadLatest.mValue, sPreIndexCustomizationsLoadLatest);
      sPreIndexCustomizationsUseExisting = new SyncStepOptionOptionType("PreIndexCustomizations_UseExisting", "PreIndexCustomizations_UseExisting");
      m.put(sPreIndexCustomizationsUseExisting.mTag, sPreIndexCustomizationsUseExisting);
      m2.put(sPreIndexCustomizationsUseExisting.mValue, sPreIndexCustomizationsUseExisting);
      sContentBuildIndex = new SyncStepOptionOptionType("Content_BuildIndex", "Content_BuildIndex");
      m.put(sContentBuildIndex.mTag, sContentBuildIndex);
      m2.put(sContentBuildIndex.mValue, sContentBuildIndex);
      sContentUpdateIndex = new SyncStepOptionOptionType("Content_UpdateIndex", "Content_UpdateIndex");
      m.put(sContentUpdateIndex.mTag, sContentUpdateIndex);
      m2.put(sContentUpdateIndex.mValue, sContentUpdateIndex);
      sContentDoNotIndex = new SyncStepOptionOptionType("Content_DoNotIndex", "Content_DoNotIndex");
      m.put(sContentDoNotIndex.mTag, sContentDoNotIndex);
      m2.put(sContentDoNotIndex.mValue, sContentDoNotIndex);
      sPostIndexCustomizationLoadLatest = new SyncStepOptionOptionType("PostIndexCustomization_LoadLatest", "PostIndexCustomization_LoadLatest");
      m.put(sPostIndexCustomizationLoadLatest.mTag, sPostIndexCustomizationLoadLatest);
      m2.put(sPostIndexCustomizationLoadLatest.mValue, sPostIndexCustomizationLoadLatest);
      sPostIndexCustomizationUseExisting = new SyncStepOptionOptionType("PostIndexCustomization_UseExisting", "PostIndexCustomization_UseExisting");
      m.put(sPostIndexCustomizationUseExisting.mTag, sPostIndexCustomizationUseExisting);
      m2.put(sPostIndexCustomizationUseExisting.mValue, sPostIndexCustomizationUseExisting);
      sDeploymentDeployIndex = new SyncStepOptionOptionType("Deployment_DeployIndex", "Deployment_DeployIndex");
      m.put(sDeploymentDeployIndex.mTag, sDeploymentDeployIndex);
      m2.put(sDeploymentDeployIndex.mValue, sDeploymentDeployIndex);
      sDeploymentDoNotDeployIndex = new SyncStepOptionOptionType("Deployment_DoNotDeployIndex", "Deployment_DoNotDeployIndex");
      m.put(sDeploymentDoNotDeployIndex.mTag, sDeploymentDoNotDeployIndex);
      m2.put(sDeploymentDoNotDeployIndex.mValue, sDeploymentDoNotDeployIndex);
      // Last of the fifteen entries, so both maps hold fifteen keys before they are published.
      sIndexingDefaultOption = new SyncStepOptionOptionType("Indexing_DefaultOption", "Indexing_DefaultOption");
      m.put(sIndexingDefaultOption.mTag, sIndexingDefaultOption);
      m2.put(sIndexingDefaultOption.mValue, sIndexingDefaultOption);
      // The maps are assigned only here, after every entry has been added.
      sInstanceByTag = m;
      sInstanceByValue = m2;
   }

   /**
    * Java serialization calls this on a freshly read object and uses its return value in place of
    * that object. The helper receives the tag, the tag map, and the enumeration, property and
    * owning bean class names. If initialize() has not run, the map passed in is null.
    */
   Object readResolve() throws ObjectStreamException {
      return RJSupport.resolveEnumerationValue(this.mTag, sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepOptionOptionType", "optionType", "atg.searchadmin.repository.beans.SyncStepOption");
   }

   static {
      // Kept in the same order as initialize() creates the instances, so the editor's choices
      // appear in creation order.
      String[] tags = new String[]{"Harvest_HarvestContent", "Harvest_UseLocalContentIfAvailable", "Harvest_DoNotHarvest", "Partition_UseCleanPartition", "Partition_UseExistingPartition", "PreIndexCustomizations_LoadLatest", "PreIndexCustomizations_UseExisting", "Content_BuildIndex", "Content_UpdateIndex", "Content_DoNotIndex", "PostIndexCustomization_LoadLatest", "PostIndexCustomization_UseExisting", "Deployment_DeployIndex", "Deployment_DoNotDeployIndex", "Indexing_DefaultOption"};
      sTags = tags;
   }
}
