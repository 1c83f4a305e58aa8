/*
 * Local EJB home for ProjectCustomizationDataSelection beans. It creates a bean with or without a
 * given id, looks beans up by primary key, lists all of them, or filters them by one referenced
 * property, and wraps repository items as beans.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The home interface for the <code>ProjectCustomizationDataSelection</code>
 * component.
 */
public interface ProjectCustomizationDataSelectionHome
	extends EJBLocalHome
{
	public ProjectCustomizationDataSelection create()
		throws CreateException,EJBException;
	
	public ProjectCustomizationDataSelection create(String pId)
		throws CreateException,EJBException;
	
	public ProjectCustomizationDataSelection findByPrimaryKey(String pPk)
		throws FinderException,EJBException;
	
	public Collection findAll()
		throws FinderException,EJBException;
	
	/**
	 * This finder and the extraConfig and project finders below each take a String value, in line
	 * with the string TypeName that the bean info records for these three reference properties.
	 */
	public Collection findByContentSourceAdapter(String pPv)
		throws FinderException,EJBException;
	
	public Collection findByExtraConfig(String pPv)
		throws FinderException,EJBException;
	
	public Collection findByProject(String pPv)
		throws FinderException,EJBException;
	
	public Collection wrapRepositoryItems(Collection pItems);
	
	public ProjectCustomizationDataSelection wrapRepositoryItem(RepositoryItem pItem);
}
