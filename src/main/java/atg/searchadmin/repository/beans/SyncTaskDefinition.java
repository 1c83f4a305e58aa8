/*
 * Declares the local EJB view of a sync task definition item: paired getters and setters expose
 * its properties, including a link to a BaseSyncTask, while copyTo, writeInstance and
 * prepareInstanceForWrite cover copying and persisting. Every method except _isMutable may throw
 * EJBException.
 */
package atg.searchadmin.repository.beans;

/**
 * <p>
 * Local interface definition for repository item: syncTaskDefinition.
 *
 */
public interface SyncTaskDefinition extends javax.ejb.EJBLocalObject, SecureSearchAdminObject
{

	public BaseSyncTask getBaseSyncTask() throws javax.ejb.EJBException;
	public void setBaseSyncTask(BaseSyncTask pBaseSyncTask) throws javax.ejb.EJBException;
	public String getCaDeploymentTarget() throws javax.ejb.EJBException;
	public void setCaDeploymentTarget(String pCaDeploymentTarget) throws javax.ejb.EJBException;
	public String getCaDeploymentType() throws javax.ejb.EJBException;
	public void setCaDeploymentType(String pCaDeploymentType) throws javax.ejb.EJBException;
	public String getDescription() throws javax.ejb.EJBException;
	public void setDescription(String pDescription) throws javax.ejb.EJBException;
	/**
	 * The enabled flag is read through both isEnabled and getHasEnabled, each with its own setter;
	 * the interface alone does not tie the two values together.
	 */
	public boolean isEnabled() throws javax.ejb.EJBException;
	public boolean getHasEnabled() throws javax.ejb.EJBException;
	public void setEnabled(boolean pEnabled) throws javax.ejb.EJBException;
	public void setHasEnabled(boolean pHasEnabled) throws javax.ejb.EJBException;
	public String getId() throws javax.ejb.EJBException;
	public void setId(String pId) throws javax.ejb.EJBException;
	public java.sql.Timestamp getLastModified() throws javax.ejb.EJBException;
	public void setLastModified(java.sql.Timestamp pLastModified) throws javax.ejb.EJBException;
	public String getSchedule() throws javax.ejb.EJBException;
	public void setSchedule(String pSchedule) throws javax.ejb.EJBException;

	public boolean isRemoved() throws javax.ejb.EJBException;

	/**
	 * The destination is another SyncTaskDefinition, so copying stays within this item type.
	 */
	public void copyTo(SyncTaskDefinition targetItem) throws javax.ejb.EJBException;



	public void writeInstance() throws javax.ejb.EJBException;


    public void prepareInstanceForWrite() throws javax.ejb.EJBException;

	/**
	 * Unlike every other method here, declares no EJBException.
	 */
	public boolean _isMutable();






}
