/*
 * Combines SyncTaskCustomizationDataSelection with BaseCustomizationDataSelection_PV and adds only
 * an id property and the removal, copy and write operations; any other properties come from the
 * supertypes.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection;

import javax.ejb.EJBException;

public interface SyncTaskCustomizationDataSelection_PV
  extends SyncTaskCustomizationDataSelection,
    BaseCustomizationDataSelection_PV
{
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncTaskCustomizationDataSelection pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
}
