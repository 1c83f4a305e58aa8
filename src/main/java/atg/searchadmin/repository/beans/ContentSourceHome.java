package atg.searchadmin.repository.beans;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 *
 * <p>This is the Local Home interface for the ContentSource
 * entity.
 */
public interface ContentSourceHome
  extends EJBLocalHome
{
  /**
   * create an empty entity
   * @return the new instance
   * @throws CreateException
   * @throws EJBException
   */
  public atg.searchadmin.repository.beans.ContentSource create()
		 			  throws javax.ejb.CreateException, 
              javax.ejb.EJBException
                       ;
                       
   /**
   * create an initialized entity
   * @param pProperties the string that is used to initialize the entity
   * @return the new instance 
   * @throws CreateException
   * @throws EJBException
   */
  public atg.searchadmin.repository.beans.ContentSource create(String pProperties)
		 			  throws javax.ejb.CreateException, 
              javax.ejb.EJBException
                       ;

  /**
   * @param pId primary key identifier
   * @return an instance of the entity 
   * @throws FinderException
   * @throws EJBException
   */
  public atg.searchadmin.repository.beans.ContentSource findByPrimaryKey(String pId)
		 			  throws javax.ejb.FinderException, javax.ejb.EJBException
                                      		; 


  /**
   * @return collection of ContentSource items
   * @throws FinderException
   * @throws EJBException
   */
  public java.util.Collection findAll()
		 			  throws javax.ejb.FinderException, 
              javax.ejb.EJBException
                       ;



  /**
   * Like the finders below, this takes the key as a String, the same type findByPrimaryKey uses,
   * and returns a raw Collection as findAll does. It may throw FinderException as well as
   * EJBException.
   */
  public java.util.Collection findByCSSCDS(String pId)throws javax.ejb.FinderException, 
        javax.ejb.EJBException
                            ;

  /**
   * contentSourceAdapter is a required reference in ContentSourceBeanInfo, yet this finder takes
   * the key as a plain String.
   */
  public java.util.Collection findByContentSourceAdapter(String pId)throws javax.ejb.FinderException, 
        javax.ejb.EJBException
                            ;

  /**
   * The partition lives in another repository (see parentLogicalPartition in
   * ContentSourceBeanInfo), yet the key passed here is still a String.
   */
  public java.util.Collection findByLogicalPartition(String pId)throws javax.ejb.FinderException, 
        javax.ejb.EJBException
                            ;


  /**
   * The parent property's component type is ContentSource itself, so items can nest; this finder
   * takes one item's id as a String.
   */
  public java.util.Collection findChildren(String pId)throws javax.ejb.FinderException, 
        javax.ejb.EJBException
                            ;



  /**
   * Takes no key. parent is not required in ContentSourceBeanInfo, so not every item has one.
   */
  public java.util.Collection findTopLevelItems()throws javax.ejb.FinderException, 
        javax.ejb.EJBException
                            ;


  /**
   * Take a java.util.Collection of atg.repository.RepositoryItems and turn
   * them into atg.searchadmin.repository.beans.ContentSource's
   * @param pItems java.util.Collection of atg.repository.RepositoryItems to be
   * 				wrapped as the bean interface.
   * @return the wrapped collection.
   */
  public Collection wrapRepositoryItems (java.util.Collection pItems) ;

  /**
   * Take a atg.repository.RepositoryItem and turn it into the type corresponding
   * to this bean, atg.searchadmin.repository.beans.ContentSource.
   * @param pItem atg.repository.RepositoryItem to be wrapped as the bean interface.
   * @return the wrapped item.
   */
  public atg.searchadmin.repository.beans.ContentSource wrapRepositoryItem (atg.repository.RepositoryItem pItem) ;


}
