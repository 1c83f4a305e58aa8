/*
 * Declares get/set pairs for a step type's available-options list, enum, id, name and super-step
 * enum. It also declares the removal, copy and write operations shared by the package's _PV
 * interfaces.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncStepType;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum;

import java.util.List;

import javax.ejb.EJBException;

public interface SyncStepType_PV
  extends SyncStepType
{
  /**
   * The List is raw, so this declaration does not fix its element type.
   */
  public abstract List getAvailableOptions() throws EJBException;
  public abstract void setAvailableOptions(List pAvailableOptions) throws EJBException;
  public abstract SyncStepTypeEnum getEnum() throws EJBException;
  public abstract void setEnum(SyncStepTypeEnum pEnum) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract String getName() throws EJBException;
  public abstract void setName(String pName) throws EJBException;
  /**
   * Typed as SyncStepTypeSuperStepEnum, a type separate from the SyncStepTypeEnum used by getEnum.
   */
  public abstract SyncStepTypeSuperStepEnum getSuperStepEnum() throws EJBException;
  public abstract void setSuperStepEnum(SyncStepTypeSuperStepEnum pSuperStepEnum) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncStepType pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
}
