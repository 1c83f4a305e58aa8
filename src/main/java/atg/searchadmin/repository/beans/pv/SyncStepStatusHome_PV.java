/*
 * Extends SyncStepStatusHome with no-argument and String-argument create methods, a String
 * primary-key finder, and conversions from repository items to SyncStepStatus values. The finder
 * declares the checked FinderException, and both create methods declare the checked
 * CreateException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncStepStatusHome_PV
  extends SyncStepStatusHome
{
  public abstract SyncStepStatus create() throws CreateException, EJBException;
  public abstract SyncStepStatus create(String subitemid) throws CreateException, EJBException;
  public abstract SyncStepStatus findByPrimaryKey(String pItemId) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncStepStatus wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
