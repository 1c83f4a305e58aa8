/*
 * Extends SyncStepTypeHome with creation and with lookups by primary key, by enum value and over
 * all entries. It also declares wrapping of repository items as SyncStepType values.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncStepType;
import atg.searchadmin.repository.beans.SyncStepTypeHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncStepTypeHome_PV
  extends SyncStepTypeHome
{
  public abstract SyncStepType create() throws CreateException, EJBException;
  public abstract SyncStepType create(String subitemid) throws CreateException, EJBException;
  public abstract SyncStepType findByPrimaryKey(String pItemId) throws FinderException, EJBException;
  /**
   * Returns a raw Collection, so callers cast each element.
   */
  public abstract Collection findAll() throws FinderException, EJBException;
  /**
   * Takes the enum value as a String rather than a SyncStepTypeEnum, and yields a single
   * SyncStepType rather than a Collection.
   */
  public abstract SyncStepType findByEnum(String pEnumValue) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncStepType wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
