// Stand-in for the data model's atg.datamodel.Homes: a set of bean homes, registered in a
// process-wide registry under a name so that services can fetch it with getHomes(name).
package atg.datamodel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.ejb.EJBLocalHome;

public class Homes {
  private static final Map<String, Homes> sHomesByName = new ConcurrentHashMap<>();

  /** The homes of this set, by the name they were registered under. */
  private final Map<String, EJBLocalHome> mHomes = new ConcurrentHashMap<>();

  public Homes() {
  }

  /** Adds a home to this set under a name such as "SearchAdminRepository/repository/XHome". */
  public void registerHome(String pName, EJBLocalHome pHome) throws DataModelException {
    if (pName == null || pHome == null)
      throw new DataModelException("Can't register home '" + pName + "': " + pHome);
    mHomes.put(pName, pHome);
  }

  /** Makes this set findable with getHomes(pName); a later register under the name replaces it. */
  public void register(String pName) throws DataModelException {
    if (pName == null)
      throw new DataModelException("Can't register homes without a name");
    sHomesByName.put(pName, this);
  }

  /** The set registered under the name, or null. */
  public static Homes getHomes(String pName) {
    return pName == null ? null : sHomesByName.get(pName);
  }
}
