// Stand-in for the container's atg.core.util.Enum: a named constant (the number its callers give is not kept).
package atg.core.util;

public class Enum implements java.io.Serializable {
  private final String mName;

  protected Enum(String pName, int pOrdinal) {
    mName = pName;
  }

  public String getName() { return mName; }

  @Override
  public String toString() { return mName; }
}
