/*
 * Defines four serializable enumeration constants for a selection type, each holding a tag string
 * and a value. initialize builds the constants and two lookup maps, one keyed by tag and one keyed
 * by value; until it runs, the static getters and both maps return null. The property editor in
 * this package reads sTags and sInstanceByTag directly, and readResolve uses the tag map so that a
 * deserialized object is replaced with the matching shared constant.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseCustomizationDataSelectionSelectionType implements Serializable {

  /**
   * serialVersionUID
   */
  private static final long serialVersionUID = 1L;

/**
 * Only the tag survives serialization, because mValue is transient and is not written.
 */
public BaseCustomizationDataSelectionSelectionType (String pTag, Object pValue) {
    mTag = pTag;
    mValue = pValue;
  }
  
  public BaseCustomizationDataSelectionSelectionType () { }
    /**
     * Listed in the same order that initialize creates the constants, and handed out by the editor
     * as its tag choices.
     */
    static String[] sTags = { "baseCustomizationDataSelection",
                              "projectCustomizationDataSelection",
                              "contentSourceSetCustomizationDataSelection",
                              "syncTaskCustomizationDataSelection" };

  /**
   * Assigned only at the end of initialize, so it is null before that call.
   */
  static Map      sInstanceByTag;

  static Map      sInstanceByValue;

  String          mTag;
  transient Object        mValue;

  public static BaseCustomizationDataSelectionSelectionType getBaseCustomizationDataSelection () { return sBaseCustomizationDataSelection; }
  static BaseCustomizationDataSelectionSelectionType sBaseCustomizationDataSelection;

  public static BaseCustomizationDataSelectionSelectionType getProjectCustomizationDataSelection () { return sProjectCustomizationDataSelection; }
  static BaseCustomizationDataSelectionSelectionType sProjectCustomizationDataSelection;

  public static BaseCustomizationDataSelectionSelectionType getContentSourceSetCustomizationDataSelection () { return sContentSourceSetCustomizationDataSelection; }
  static BaseCustomizationDataSelectionSelectionType sContentSourceSetCustomizationDataSelection;

  public static BaseCustomizationDataSelectionSelectionType getSyncTaskCustomizationDataSelection () { return sSyncTaskCustomizationDataSelection; }
  static BaseCustomizationDataSelectionSelectionType sSyncTaskCustomizationDataSelection;

  public String toString () { return mTag; }

  /**
   * Each constant gets a value equal to its tag, so both maps use the same keys:
   * "projectCustomizationDataSelection", for example, maps to sProjectCustomizationDataSelection
   * in each map. Both maps are filled locally first and published to the static fields in the last
   * two statements.
   */
  static void initialize () throws DataModelException {
    Map m = new HashMap ();
    Map m2 = new HashMap ();

    sBaseCustomizationDataSelection = new BaseCustomizationDataSelectionSelectionType ("baseCustomizationDataSelection", "baseCustomizationDataSelection");
    m.put (sBaseCustomizationDataSelection.mTag, sBaseCustomizationDataSelection);
    m2.put (sBaseCustomizationDataSelection.mValue, sBaseCustomizationDataSelection);
    sProjectCustomizationDataSelection = new BaseCustomizationDataSelectionSelectionType ("projectCustomizationDataSelection", "projectCustomizationDataSelection");
    m.put (sProjectCustomizationDataSelection.mTag, sProjectCustomizationDataSelection);
    m2.put (sProjectCustomizationDataSelection.mValue, sProjectCustomizationDataSelection);
    sContentSourceSetCustomizationDataSelection = new BaseCustomizationDataSelectionSelectionType ("contentSourceSetCustomizationDataSelection", "contentSourceSetCustomizationDataSelection");
    m.put (sContentSourceSetCustomizationDataSelection.mTag, sContentSourceSetCustomizationDataSelection);
    m2.put (sContentSourceSetCustomizationDataSelection.mValue, sContentSourceSetCustomizationDataSelection);
    sSyncTaskCustomizationDataSelection = new BaseCustomizationDataSelectionSelectionType ("syncTaskCustomizationDataSelection", "syncTaskCustomizationDataSelection");
    m.put (sSyncTaskCustomizationDataSelection.mTag, sSyncTaskCustomizationDataSelection);
    m2.put (sSyncTaskCustomizationDataSelection.mValue, sSyncTaskCustomizationDataSelection);

    sInstanceByTag = m;
    sInstanceByValue = m2;
  }

  /**
   * Java serialization calls this after reading an object and uses the returned object in its
   * place. The saved tag is resolved through sInstanceByTag, and the class and property names are
   * passed along to RJSupport.
   */
  Object readResolve () throws ObjectStreamException {
    return RJSupport.resolveEnumerationValue(mTag, sInstanceByTag,
      "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType",
      "selectionType",
      "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");
  }
}
