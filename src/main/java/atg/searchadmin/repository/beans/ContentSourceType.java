package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;

public class ContentSourceType implements java.io.Serializable 
{

  private static final long serialVersionUID = 1L;
  String mTag;
  /**
   * Not serialized; a deserialized copy carries only mTag, and readResolve swaps it for the shared
   * instance that holds the value.
   */
  transient Object mValue;
  static String[] sTags =
  {
    "structured",
    "unstructured"
  };
  /**
   * Both maps stay null until initialize runs, so the editor lookup and readResolve rely on
   * initialize having been called first.
   */
  static java.util.Map sInstanceByTag;
  static java.util.Map sInstanceByValue;

  /** Creates a new ContentSourceType enumerated value
   * @param pTag the tag 
   * @param pValue the value*/
  public ContentSourceType(String pTag, Object pValue)
  {
    mTag = pTag;
    mValue = pValue;
  }
  
  /**
   * default constructor
   */
  public ContentSourceType()
  {
    
  }
  static ContentSourceType sStructured;

  public static ContentSourceType getStructured()
  {
    // Returns null until initialize has run.
    return sStructured;
  }

	/**
	 * Overrides toString in Object.
	 * @return  the tag.
	 */
  public String toString()
  {
    return mTag;
  }
  static ContentSourceType sUnstructured;

  public static ContentSourceType getUnstructured()
  {
    return sUnstructured;
  }

  /**
   * Creates the enumeration instances and fills the lookup maps by tag and by value.
   * @throws DataModelException declared for the data model
   */
  static void initialize() 
    throws DataModelException
  {
    java.util.Map m = new java.util.HashMap();
    java.util.Map m2 = new java.util.HashMap();
    sStructured = new ContentSourceType("structured","structured");
    m.put(sStructured.mTag, sStructured);
    m2.put(sStructured.mValue, sStructured);
    sUnstructured = new ContentSourceType("unstructured","unstructured");
    m.put(sUnstructured.mTag, sUnstructured);
    m2.put(sUnstructured.mValue, sUnstructured);
    // Maps are published only after both entries are in, so a reader never sees a half-filled map.
    sInstanceByTag = m;
    sInstanceByValue = m2;
  }

  // Maps a deserialized instance back to the shared instance for its tag.
  Object readResolve()
    throws ObjectStreamException
  {
    // Resolution goes by tag alone, since mValue is not serialized.
    return RJSupport.resolveEnumerationValue(mTag, sInstanceByTag, "atg.searchadmin.repository.beans.ContentSourceType", "type", "atg.searchadmin.repository.beans.ContentSource");
  }

}
