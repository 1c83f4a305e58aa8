// Stand-in for atg.adapter.util.RepositoryUtils, present only for its nested class Reference, whose
// serialized instances sit in the "references" attribute of the generated BeanInfo classes.
package atg.adapter.util;

import java.io.Serializable;

public class RepositoryUtils {
  private RepositoryUtils() {
  }

  /** A property (mItemDescriptorName.mPropertyName) that refers to items of a described type. */
  public static class Reference implements Serializable {
    private static final long serialVersionUID = 1384326691415670514L;

    private String mItemDescriptorName;
    private String mPropertyName;
    /** Null for a property of the same repository. */
    private String mRepositoryName;

    @Override
    public String toString() {
      return (mRepositoryName != null ? mRepositoryName + ":" : "") + mItemDescriptorName + "." + mPropertyName;
    }
  }
}
