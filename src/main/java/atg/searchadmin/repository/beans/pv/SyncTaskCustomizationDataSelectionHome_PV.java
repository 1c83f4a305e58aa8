/*
 * Extends SyncTaskCustomizationDataSelectionHome with two create overloads, a String primary-key
 * lookup, and conversion of repository items into SyncTaskCustomizationDataSelection values.
 * Unlike some other homes in this package, it declares no findAll or other finders.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection;
import atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelectionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncTaskCustomizationDataSelectionHome_PV
  extends SyncTaskCustomizationDataSelectionHome
{
  public abstract SyncTaskCustomizationDataSelection create() throws CreateException, EJBException;
  public abstract SyncTaskCustomizationDataSelection create(String subitemid) throws CreateException, EJBException;
  public abstract SyncTaskCustomizationDataSelection findByPrimaryKey(String pItemId) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  /**
   * Maps one RepositoryItem to one SyncTaskCustomizationDataSelection and declares no checked
   * exception.
   */
  public abstract SyncTaskCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
