/*
 * Defines two serializable enumeration constants for a sync step's base type and builds them in
 * the same way as the selection type. initialize creates each constant with a value equal to its
 * tag and fills a tag-keyed map and a value-keyed map. Both maps and both getters stay null until
 * it runs.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseSyncStepBaseType implements Serializable {

  /**
   * serialVersionUID
   */
  private static final long serialVersionUID = 1L;

public BaseSyncStepBaseType (String pTag, Object pValue) {
    mTag = pTag;
    mValue = pValue;
  }
  
  public BaseSyncStepBaseType () { }
    /**
     * Listed in the order initialize creates the constants; the editor returns this array as its
     * tags.
     */
    static String[] sTags = { "syncStepDefinition",
                              "syncStepStatus" };

  static Map      sInstanceByTag;

  static Map      sInstanceByValue;

  String          mTag;
  transient Object        mValue;

  public static BaseSyncStepBaseType getSyncStepDefinition () { return sSyncStepDefinition; }
  static BaseSyncStepBaseType sSyncStepDefinition;

  public static BaseSyncStepBaseType getSyncStepStatus () { return sSyncStepStatus; }
  static BaseSyncStepBaseType sSyncStepStatus;

  public String toString () { return mTag; }

  /**
   * Because the tags equal the values, "syncStepStatus" maps to sSyncStepStatus in both maps. The
   * static maps are assigned only after both constants are added.
   */
  static void initialize () throws DataModelException {
    Map m = new HashMap ();
    Map m2 = new HashMap ();

    sSyncStepDefinition = new BaseSyncStepBaseType ("syncStepDefinition", "syncStepDefinition");
    m.put (sSyncStepDefinition.mTag, sSyncStepDefinition);
    m2.put (sSyncStepDefinition.mValue, sSyncStepDefinition);
    sSyncStepStatus = new BaseSyncStepBaseType ("syncStepStatus", "syncStepStatus");
    m.put (sSyncStepStatus.mTag, sSyncStepStatus);
    m2.put (sSyncStepStatus.mValue, sSyncStepStatus);

    sInstanceByTag = m;
    sInstanceByValue = m2;
  }

  /**
   * Replaces a deserialized object by resolving its saved tag through sInstanceByTag, since mValue
   * is transient and does not survive serialization.
   */
  Object readResolve () throws ObjectStreamException {
    return RJSupport.resolveEnumerationValue(mTag, sInstanceByTag,
      "atg.searchadmin.repository.beans.BaseSyncStepBaseType",
      "baseType",
      "atg.searchadmin.repository.beans.SyncStepDefinition");
  }
}
