/*
 * Declares the local EJB view of a sync step: getters and setters for its id, base type, step
 * option and sync step type, a removed check, a copy of its values into another bean, and calls to
 * prepare and write the instance. Every method except _isMutable declares EJBException.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface BaseSyncStep extends EJBLocalObject {

  /**
   * Takes values from the BaseSyncStepBaseType enumeration class.
   */
  atg.searchadmin.repository.beans.BaseSyncStepBaseType getBaseType() throws EJBException;

  void setBaseType(atg.searchadmin.repository.beans.BaseSyncStepBaseType pBaseType) throws EJBException;


  String getId() throws EJBException;

  void setId(String pId) throws EJBException;


  atg.searchadmin.repository.beans.SyncStepOption getStepOption() throws EJBException;

  void setStepOption(atg.searchadmin.repository.beans.SyncStepOption pStepOption) throws EJBException;


  atg.searchadmin.repository.beans.SyncStepType getSyncStepType() throws EJBException;

  void setSyncStepType(atg.searchadmin.repository.beans.SyncStepType pSyncStepType) throws EJBException;


  boolean isRemoved() throws EJBException;


  void copyTo(atg.searchadmin.repository.beans.BaseSyncStep pBean) throws EJBException;


  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();

}
