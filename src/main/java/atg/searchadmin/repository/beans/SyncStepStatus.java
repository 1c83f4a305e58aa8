/*
 * Local EJB object view of the status of one sync step. It holds the start and end times, an error
 * count plus a set of errors, an id, a status value and a link to the SyncStepDefinition it
 * belongs to. It also declares copying into another status bean, a write step with a preparation
 * step, and removal and mutability checks.
 */
package atg.searchadmin.repository.beans;

import java.sql.Timestamp;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SyncStepStatus extends EJBLocalObject, BaseSyncStep {
   Timestamp getEndTime() throws EJBException;

   void setEndTime(Timestamp pEndTime) throws EJBException;

   /**
    * The error count is stored apart from the error set, and nothing in this interface keeps it
    * equal to the size of getErrors().
    */
   int getErrorCount() throws EJBException;

   void setErrorCount(int pErrorCount) throws EJBException;

   Set getErrors() throws EJBException;

   void setErrors(Set pErrors) throws EJBException;

   String getId() throws EJBException;

   void setId(String pId) throws EJBException;

   Timestamp getStartTime() throws EJBException;

   void setStartTime(Timestamp pStartTime) throws EJBException;

   SyncStepStatusStatus getStatus() throws EJBException;

   void setStatus(SyncStepStatusStatus pStatus) throws EJBException;

   SyncStepDefinition getSyncStepDefinition() throws EJBException;

   void setSyncStepDefinition(SyncStepDefinition pSyncStepDefinition) throws EJBException;

   boolean isRemoved() throws EJBException;

   /**
    * Copies into another bean of the same interface, so both beans must be SyncStepStatus
    * instances.
    */
   void copyTo(SyncStepStatus pDestinationBean) throws EJBException;

   void writeInstance() throws EJBException;

   void prepareInstanceForWrite() throws EJBException;

   boolean _isMutable();
}
