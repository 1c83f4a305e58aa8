/*
 * Extends SyncStepStatusErrorHome with two create overloads, a primary-key finder, and two
 * wrapping methods that take repository items and return SyncStepStatusError values.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.beans.SyncStepStatusErrorHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncStepStatusErrorHome_PV
  extends SyncStepStatusErrorHome
{
  public abstract SyncStepStatusError create() throws CreateException, EJBException;
  public abstract SyncStepStatusError create(String subitemid) throws CreateException, EJBException;
  /**
   * The key is a String, and the method declares the checked FinderException, so callers must
   * handle it or rethrow it.
   */
  public abstract SyncStepStatusError findByPrimaryKey(String pItemId) throws FinderException, EJBException;
    /**
     * Both the argument and the result are raw Collections, so element types are not checked at
     * compile time and callers must cast each element.
     */
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncStepStatusError wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
