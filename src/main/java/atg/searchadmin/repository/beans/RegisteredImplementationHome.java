package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the local home interface for the "registeredImplementation" bean.
 *
**/
public interface RegisteredImplementationHome  extends EJBLocalHome
{
  //-------------------------------------
  /**
   * Creates an instance of this bean.
   *
   *
  **/
  public RegisteredImplementation create ()
    throws CreateException, EJBException;


  //-------------------------------------
  /**
   * Creates an instance of this bean.
   *
   *
  **/
  public RegisteredImplementation create ( String pId)
    throws CreateException, EJBException;


  //-------------------------------------
  //-------------------------------------
  /**
   * Retrieves an instance of "registeredImplementation" with the specified
   * primary key values.
   *
   *
  **/
  public RegisteredImplementation findByPrimaryKey
    ( String pId)
    throws FinderException, EJBException;


  /**
   * Returns all of the Registered Implementations.
   * 
   * @return all of the RegisteredImplementations.
   * @throws FinderException if the operation fails.
   * @throws EJBException if the operation fails.
   */
  public Collection findAll()
    throws FinderException, EJBException;
  
  //-------------------------------------
  /**
   * Wraps Repository Items with the appropriate bean implementation.
   *
   *
  **/
  public Collection wrapRepositoryItems (Collection pRepositoryItems);

  //-------------------------------------
  /**
   * Wraps Repository Items with the appropriate bean implementation.
   *
   *
  **/
  public RegisteredImplementation wrapRepositoryItem (RepositoryItem pRepositoryItem);
}
