/*
 * Widens SyncStepOption with accessors for a name and an option type, plus removal, copy and write
 * operations. Every method except _isMutable declares EJBException, which is unchecked, so callers
 * are not forced to catch it.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncStepOption;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;

import javax.ejb.EJBException;

public interface SyncStepOption_PV
  extends SyncStepOption
{
  public abstract String getName() throws EJBException;
  public abstract void setName(String pName) throws EJBException;
  public abstract SyncStepOptionOptionType getOptionType() throws EJBException;
  public abstract void setOptionType(SyncStepOptionOptionType pOptionType) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  /**
   * Takes the destination typed as the base SyncStepOption interface, so the target need not be a
   * _PV instance.
   */
  public abstract void copyTo(SyncStepOption pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
}
