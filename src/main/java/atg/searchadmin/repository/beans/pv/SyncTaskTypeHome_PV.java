/*
 * Extends SyncTaskTypeHome with the same method set as SyncStepTypeHome_PV, typed for
 * SyncTaskType: two create overloads, primary-key, enum and all-entries finders, and repository
 * item wrapping.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncTaskType;
import atg.searchadmin.repository.beans.SyncTaskTypeHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncTaskTypeHome_PV
  extends SyncTaskTypeHome
{
  public abstract SyncTaskType create() throws CreateException, EJBException;
  public abstract SyncTaskType create(String subitemid) throws CreateException, EJBException;
  public abstract SyncTaskType findByPrimaryKey(String pItemId) throws FinderException, EJBException;
  public abstract Collection findAll() throws FinderException, EJBException;
  /**
   * Returns a single SyncTaskType for a String enum value, whereas findAll returns a raw
   * Collection.
   */
  public abstract SyncTaskType findByEnum(String pEnumValue) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncTaskType wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
