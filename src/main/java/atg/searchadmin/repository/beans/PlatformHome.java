/*
 * Local EJB home for Platform beans: it creates a bean with or without a caller-supplied id, finds
 * one by its String primary key, and wraps one repository item or a collection of them as beans.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The home interface for the <code>Platform</code> component.
 */
public interface PlatformHome
	extends EJBLocalHome
{
	public Platform create()
		throws CreateException,EJBException;
	
	public Platform create(String pId)
		throws CreateException,EJBException;
	
	public Platform findByPrimaryKey(String pPk)
		throws FinderException,EJBException;
	
	public Collection wrapRepositoryItems(Collection pItems);
	
	public Platform wrapRepositoryItem(RepositoryItem pItem);
}
