package atg.searchadmin.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Interface SyncTaskType describes methods for the sync task type repository item.
 */
public interface SyncTaskType extends EJBLocalObject,  SecureSearchAdminObject {
  
  /**
   * Enum associated with this task type.
   * 
   * @return SyncTaskTypeEnum 
   * @throws EJBException in case of problems.
   */
  SyncTaskTypeEnum getEnum () throws EJBException;

  /**
   * SyncTaskTypeBeanInfo marks enum as required, with TypeName "enumerated".
   */
  void setEnum (SyncTaskTypeEnum pEnum)throws EJBException;
  /**
   * Id is the ID to link the syncTaskType to the syncTask.
   * 
   * @return String 
   * @throws EJBException in case of problems.
   */
  String getId () throws EJBException;

  /**
   * SyncTaskTypeBeanInfo marks id as the id property and as required.
   */
  void setId (String pId)throws EJBException;
  /**
   * NAME is a simple, friendly way of referencing the type of sync
   *  task within the indexing system.
   * 
   * @return String 
   * @throws EJBException in case of problems.
   */
  String getName () throws EJBException;

  /**
   * SyncTaskTypeBeanInfo marks name as required.
   */
  void setName (String pName)throws EJBException;
  /**
   * Sync steps of this task type.
   * 
   * @return List 
   * @throws EJBException in case of problems.
   */
  List getSyncSteps () throws EJBException;

  /**
   * SyncTaskTypeBeanInfo marks the list as required and multi-valued, with SyncStepType as its
   * component type.
   */
  void setSyncSteps (List pSteps)throws EJBException;
  /**
   * This returns true if the item was removed from the repository
   * @return true if the item has been removed from the repository
   */
  boolean isRemoved() throws EJBException;

  /**
   * The destination must be another SyncTaskType.
   */
  void copyTo(SyncTaskType pDestination)
    throws EJBException;
  
  /**
   * Both write methods declare only EJBException for failures.
   */
  void writeInstance() throws EJBException;
	void prepareInstanceForWrite() throws EJBException;
  boolean _isMutable();

}
