// Stand-in for the container's atg.core.util.Enum: a named, numbered constant.
package atg.core.util;

public class Enum implements java.io.Serializable {
  private final String mName;
  private final int mOrdinal;

  protected Enum(String pName, int pOrdinal) {
    mName = pName;
    mOrdinal = pOrdinal;
  }

  public String getName() { return mName; }

  @Override
  public String toString() { return mName; }
}
