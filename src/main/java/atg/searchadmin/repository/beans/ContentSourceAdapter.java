/*
 * Declares the local EJB view of the adapter that a content source points to: its extra
 * configuration, handling service name, id, name and parent adapter. Every method except
 * _isMutable declares EJBException.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public abstract interface ContentSourceAdapter extends EJBLocalObject, SecureSearchAdminObject {
	public abstract ExtraConfig getExtraConfig() throws EJBException;

	public abstract void setExtraConfig(ExtraConfig extraconfig)
			throws EJBException;

	public abstract String getHandlingService() throws EJBException;

	public abstract void setHandlingService(String handlingservice)
			throws EJBException;

	public abstract String getId() throws EJBException;

	public abstract void setId(String id) throws EJBException;

	public abstract String getName() throws EJBException;

	public abstract void setName(String name) throws EJBException;

	/**
	 * The parent is another adapter, so adapters can be chained the same way content sources are.
	 */
	public abstract ContentSourceAdapter getParent() throws EJBException;

	public abstract void setParent(ContentSourceAdapter parent)
			throws EJBException;

	public abstract boolean isRemoved() throws EJBException;

	/**
	 * Writes this adapter's state into the argument, which is itself a ContentSourceAdapter.
	 */
	public abstract void copyTo(ContentSourceAdapter pFrom) throws EJBException;

	public abstract void writeInstance() throws EJBException;

	public abstract void prepareInstanceForWrite() throws EJBException;

	/**
	 * The only method here declared without EJBException.
	 */
	public abstract boolean _isMutable();
}
