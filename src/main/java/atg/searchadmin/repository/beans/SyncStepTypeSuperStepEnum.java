package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * enumerated class for property 'superStepEnum'.
 **/
public class SyncStepTypeSuperStepEnum implements Serializable
{
  /**
   * Only mTag is serialized, since mValue is transient, so this id and that field must stay
   * stable.
   */
  private static final long serialVersionUID = 1L;

  // A list of the enumeration tags
  /* package */ static String[] sTags;
  static {
    // The order here is the order the editor offers. The three tags are repeated in initialize and
    // must match.
    String[] tags = new String[3];
    tags[0] = "content_super_step";
    tags[1] = "indexing_super_step";
    tags[2] = "deployment_super_step";

    sTags = tags;
  }

  // Maps from tags and from values to an instance of an enumeration
  /* package */ static Map sInstanceByTag;
  /* package */ static Map sInstanceByValue;

  // The tag and value of this instance
  /* package */ String mTag;
  /* package */ transient Object mValue;

  /* package */ static SyncStepTypeSuperStepEnum sContentSuperStep;
  /* package */ static SyncStepTypeSuperStepEnum sIndexingSuperStep;
  /* package */ static SyncStepTypeSuperStepEnum sDeploymentSuperStep;

  /**
   * Constructs an instance of SyncStepTypeSuperStepEnum with a given tag
   * and value.
   **/
  public SyncStepTypeSuperStepEnum(String pTag, Object pValue)
  {
    mTag = pTag;
    mValue = pValue;
  }

  /**
   * Constructs an instance of SyncStepTypeSuperStepEnum with no tag or value set.
   **/
  public SyncStepTypeSuperStepEnum()
  {
  }

  /**
   * These return null until initialize has run.
   */
  public static SyncStepTypeSuperStepEnum getContentSuperStep() {
    return sContentSuperStep;
  }
  public static SyncStepTypeSuperStepEnum getIndexingSuperStep() {
    return sIndexingSuperStep;
  }
  public static SyncStepTypeSuperStepEnum getDeploymentSuperStep() {
    return sDeploymentSuperStep;
  }

  /**
   * Converts the object to a string.
   **/
  public String toString()
  {
    return mTag;
  }

  /* package */ static void initialize() throws DataModelException {
    // Create static enumerated instances
    Map m = new HashMap();
    Map m2 = new HashMap();

    // Tag and value are the same string, so both maps use identical keys.
    sContentSuperStep = new SyncStepTypeSuperStepEnum(/* tag   */ "content_super_step", /* value */ "content_super_step");
    m.put(sContentSuperStep.mTag, sContentSuperStep);
    m2.put(sContentSuperStep.mValue, sContentSuperStep);

    sIndexingSuperStep = new SyncStepTypeSuperStepEnum(/* tag   */ "indexing_super_step", /* value */ "indexing_super_step");
    m.put(sIndexingSuperStep.mTag, sIndexingSuperStep);
    m2.put(sIndexingSuperStep.mValue, sIndexingSuperStep);

    sDeploymentSuperStep = new SyncStepTypeSuperStepEnum(/* tag   */ "deployment_super_step", /* value */ "deployment_super_step");
    m.put(sDeploymentSuperStep.mTag, sDeploymentSuperStep);
    m2.put(sDeploymentSuperStep.mValue, sDeploymentSuperStep);

    // The maps are assigned only once complete. Before initialize they are null, and a second call
    // replaces every instance.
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
    // Resolves by tag to the shared instance, because the transient value is lost in the stream.
    // initialize must have run first.
    return RJSupport.resolveEnumerationValue(
      /* mTag */           mTag,
      /* mInstanceByTag */ sInstanceByTag,
      /* className */      "atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum",
      /* propertyName */   "superStepEnum",
      /* beanClass */      "atg.searchadmin.repository.beans.SyncStepType");
  }
}
