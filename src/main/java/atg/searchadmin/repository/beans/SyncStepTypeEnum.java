package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * enumerated class for property 'enum'.
 **/
public class SyncStepTypeEnum implements Serializable
{
  /**
   * Only mTag is written to the stream, since mValue is transient, so this id and that field must
   * stay stable for older streams to read.
   */
  private static final long serialVersionUID = 1L;

  // A list of the enumeration tags
  /* package */ static String[] sTags;
  static {
    // This order is the order getTags hands to the editor. The same seven tags are repeated in
    // initialize, so adding a step means editing both places.
    String[] tags = new String[7];
    tags[0] = "harvest_step";
    tags[1] = "partition_step";
    tags[2] = "pre_index_customization_step";
    tags[3] = "content_step";
    tags[4] = "post_index_customization_step";
    tags[5] = "indexing_step";
    tags[6] = "deployment_step";

    sTags = tags;
  }

  // Maps from tags and from values to an instance of an enumeration
  /* package */ static Map sInstanceByTag;
  /* package */ static Map sInstanceByValue;

  // The tag and value of this instance
  /* package */ String mTag;
  /* package */ transient Object mValue;

  /* package */ static SyncStepTypeEnum sHarvestStep;
  /* package */ static SyncStepTypeEnum sPartitionStep;
  /* package */ static SyncStepTypeEnum sPreIndexCustomizationStep;
  /* package */ static SyncStepTypeEnum sContentStep;
  /* package */ static SyncStepTypeEnum sPostIndexCustomizationStep;
  /* package */ static SyncStepTypeEnum sIndexingStep;
  /* package */ static SyncStepTypeEnum sDeploymentStep;

  /**
   * Constructs an instance of SyncStepTypeEnum with a given tag
   * and value.
   **/
  public SyncStepTypeEnum(String pTag, Object pValue)
  {
    mTag = pTag;
    mValue = pValue;
  }

  /**
   * Constructs an instance of SyncStepTypeEnum with no tag or value set.
   **/
  public SyncStepTypeEnum()
  {
  }

  /**
   * All getters return null until initialize has run, because the static block only fills sTags.
   */
  public static SyncStepTypeEnum getHarvestStep() {
    return sHarvestStep;
  }
  public static SyncStepTypeEnum getPartitionStep() {
    return sPartitionStep;
  }
  public static SyncStepTypeEnum getPreIndexCustomizationStep() {
    return sPreIndexCustomizationStep;
  }
  public static SyncStepTypeEnum getContentStep() {
    return sContentStep;
  }
  public static SyncStepTypeEnum getPostIndexCustomizationStep() {
    return sPostIndexCustomizationStep;
  }
  public static SyncStepTypeEnum getIndexingStep() {
    return sIndexingStep;
  }
  public static SyncStepTypeEnum getDeploymentStep() {
    return sDeploymentStep;
  }

  /**
   * Converts the object to a string.
   **/
  public String toString()
  {
    // Returns null for an instance made with the no-argument constructor.
    return mTag;
  }

  /* package */ static void initialize() throws DataModelException {
    // Create static enumerated instances
    Map m = new HashMap();
    Map m2 = new HashMap();

    // Tag and value are the same string, so both maps are keyed by identical strings.
    sHarvestStep = new SyncStepTypeEnum(/* tag   */ "harvest_step", /* value */ "harvest_step");
    m.put(sHarvestStep.mTag, sHarvestStep);
    m2.put(sHarvestStep.mValue, sHarvestStep);

    sPartitionStep = new SyncStepTypeEnum(/* tag   */ "partition_step", /* value */ "partition_step");
    m.put(sPartitionStep.mTag, sPartitionStep);
    m2.put(sPartitionStep.mValue, sPartitionStep);

    sPreIndexCustomizationStep = new SyncStepTypeEnum(/* tag   */ "pre_index_customization_step", /* value */ "pre_index_customization_step");
    m.put(sPreIndexCustomizationStep.mTag, sPreIndexCustomizationStep);
    m2.put(sPreIndexCustomizationStep.mValue, sPreIndexCustomizationStep);

    sContentStep = new SyncStepTypeEnum(/* tag   */ "content_step", /* value */ "content_step");
    m.put(sContentStep.mTag, sContentStep);
    m2.put(sContentStep.mValue, sContentStep);

    sPostIndexCustomizationStep = new SyncStepTypeEnum(/* tag   */ "post_index_customization_step", /* value */ "post_index_customization_step");
    m.put(sPostIndexCustomizationStep.mTag, sPostIndexCustomizationStep);
    m2.put(sPostIndexCustomizationStep.mValue, sPostIndexCustomizationStep);

    sIndexingStep = new SyncStepTypeEnum(/* tag   */ "indexing_step", /* value */ "indexing_step");
    m.put(sIndexingStep.mTag, sIndexingStep);
    m2.put(sIndexingStep.mValue, sIndexingStep);

    sDeploymentStep = new SyncStepTypeEnum(/* tag   */ "deployment_step", /* value */ "deployment_step");
    m.put(sDeploymentStep.mTag, sDeploymentStep);
    m2.put(sDeploymentStep.mValue, sDeploymentStep);

    // The maps are published only after they are fully filled. Code that reads them before
    // initialize runs sees null. Running initialize again replaces every instance.
    sInstanceByTag = m;
    sInstanceByValue = m2;

  }

  /**
   * Replaces the de-serialized instance by a pointer to the static
   * instance it represents.
   **/
  /* package */ Object readResolve()
    throws ObjectStreamException
  {
    // The deserialized copy carries only its tag, so it is swapped for the shared instance found
    // by tag. This keeps identity comparison working and requires initialize to have run.
    return RJSupport.resolveEnumerationValue(
      /* mTag */           mTag,
      /* mInstanceByTag */ sInstanceByTag,
      /* className */      "atg.searchadmin.repository.beans.SyncStepTypeEnum",
      /* propertyName */   "enum",
      /* beanClass */      "atg.searchadmin.repository.beans.SyncStepType");
  }
}
